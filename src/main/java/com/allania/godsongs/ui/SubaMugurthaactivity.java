/*
 * Shows a month calendar limited to 2021 and, below it, a text block listing the day entries
 * stored in subaArr for the month in view. The entry is chosen by month index at startup, from the
 * device's current month, and again whenever the user pages to another month. Tapping a date opens
 * DayViewActivity for that day. A banner ad and an interstitial are both loaded in onCreate, and a
 * delayed task shows the interstitial two minutes later if it has loaded. The lifecycle overrides
 * pause, resume and destroy the banner and cancel that task.
 */
package com.allania.godsongs.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.CalendarMode;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;
import com.prolificinteractive.materialcalendarview.format.ArrayWeekDayFormatter;
import com.prolificinteractive.materialcalendarview.format.MonthArrayTitleFormatter;
import com.allania.godsongs.R;

import java.util.Calendar;

public class SubaMugurthaactivity extends AppCompatActivity {

    MaterialCalendarView calendarView;

    TextView textTitle, subaDays;

    /**
     * Holds the date at creation; only its time and month are read, to preselect today and to pick
     * the first list shown.
     */
    Calendar calendar;

    private InterstitialAd interstitialAd;

    /**
     * Created during construction on the main thread, so posted runnables run on the UI thread;
     * onDestroy empties its queue.
     */
    Handler handler = new Handler();
    /**
     * Set only by the interstitial listener; the delayed task reads it as a first gate before
     * showInterstitial checks the ad itself.
     */
    boolean isAdLoaded = false;

    AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suba_muhurtham);

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // The banner is set visible only when an ad loads or opens, and set to GONE on failure, on
        // close or when the user leaves the app, so a failed request leaves no empty space.
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                mAdView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdClosed() {
                mAdView.setVisibility(View.GONE);
            }

            @Override
            public void onAdFailedToLoad(int i) {
                mAdView.setVisibility(View.GONE);
            }

            @Override
            public void onAdLeftApplication() {
                mAdView.setVisibility(View.GONE);
            }

            @Override
            public void onAdOpened() {
                mAdView.setVisibility(View.VISIBLE);
            }
        });
        calendarView = findViewById(R.id.calendarView);
        textTitle = findViewById(R.id.textTitle);
        subaDays = findViewById(R.id.subaDays);
        calendar = Calendar.getInstance();
        calendarView.setDateSelected(calendar.getTime(), true);

        // Calendar.MONTH is zero-based, the same order as subaArr: in March it yields 2, and
        // subaArr[2] supplies that month's list.
        int i = calendar.get(Calendar.MONTH);

        subaDays.setText(subaArr[i]);
        textTitle.setText("சுபமுகர்த்தம் ");

        // Paging is restricted to January 1 to December 31 of 2021, with months numbered from zero
        // as in Calendar.MONTH. Every reachable month therefore maps to an index from 0 to 11, so
        // the listener's lookups stay inside the twelve-entry array.
        calendarView.state()
                .edit()
                .setMinimumDate(CalendarDay.from(2021, 0, 1))
                .setMaximumDate(CalendarDay.from(2021, 11, 31))
                .setCalendarDisplayMode(CalendarMode.MONTHS)
                .commit();

        calendarView.setDateSelected(Calendar.getInstance(), true);

        calendarView.setHeaderTextAppearance(R.style.TextAppearance_MyCustomTitle);
        calendarView.setDateTextAppearance(R.style.TextAppearance_MyCustomDay);
        calendarView.setWeekDayTextAppearance(R.style.TextAppearance_MyCustomSubTitle);

        calendarView.setTileSizeDp(50);

        // Header and weekday labels come from string-array resources rather than the widget's
        // default names.
        calendarView.setTitleFormatter(new MonthArrayTitleFormatter(getResources().getTextArray(R.array.custom_months)));

        calendarView.setWeekDayFormatter(new ArrayWeekDayFormatter(getResources().getTextArray(R.array.custom_weekdays)));

        // Fires when the user pages to another month, and swaps the text for that month's entry;
        // paging from May (4) to June shows subaArr[5].
        calendarView.setOnMonthChangedListener(new OnMonthChangedListener() {
            @Override
            public void onMonthChanged(MaterialCalendarView widget, CalendarDay calendarDay) {
                int i = calendarDay.getMonth();
                subaDays.setText(subaArr[i]);
            }
        });


        // Each selection opens the day screen with year, month and day passed as separate int
        // extras keyed by string resources, so DayViewActivity must read them with the same keys.
        // The month keeps the widget's numbering, the same index used for subaArr.
        calendarView.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {

                Intent intent = new Intent(SubaMugurthaactivity.this, DayViewActivity.class);
                intent.putExtra(getString(R.string.year), date.getYear());
                intent.putExtra(getString(R.string.month), date.getMonth());
                intent.putExtra(getString(R.string.day), date.getDay());
                startActivity(intent);
            }
        });

        // The interstitial is loaded at once but not shown here; its listener only sets
        // isAdLoaded, and the delayed task decides whether to display it.
        interstitialAd = new InterstitialAd(SubaMugurthaactivity.this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_id));
        AdRequest interstitialAdRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(interstitialAdRequest);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                isAdLoaded = true;
            }
        });

        // Show the interstitial two minutes after opening, if it has loaded by then
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The delay of 120000 ms is two minutes. If the ad has not loaded by then, the
                // task does nothing and is not rescheduled, so no interstitial appears during this
                // visit.
                if (isAdLoaded) {
                    showInterstitial();
                }
            }
        }, 120000);
    }

    /**
     * Guards show() with the ad's own loaded state, so a call made when no ad is ready is skipped.
     */
    private void showInterstitial() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }


    /**
     * Holds twelve newline-separated lists, one per month, indexed from 0 for January to 11 for
     * December to match Calendar.MONTH and the widget's month. The order must be kept, because the
     * index alone selects what is displayed.
     */
    public static final String[] subaArr = {
            "ஜனவரி 25 -தை 12- திங்கள்,\n" + "ஜனவரி 27 -தை 14- புதன்\n",
            "பிப்ரவரி 1 -தை 19- திங்கள்,\n" +
                    "பிப்ரவரி 3 -தை 21- புதன்,\n" +
                    "பிப்ரவரி 4 -தை 22- வியாழன்,\n" +
                    "பிப்ரவரி 8 -தை 26- திங்கள்,\n" +
                    "பிப்ரவரி 15 -மாசி 3- திங்கள்,\n" +
                    "பிப்ரவரி 24 -மாசி 12- புதன்,\n" +
                    "பிப்ரவரி 25 -மாசி 13- வியாழன்\n",
            "மார்ச் 3 -மாசி 19- புதன்,\n" +
                    "மார்ச் 5 -மாசி 21- வெள்ளி,\n" +
                    "மார்ச் 10 -மாசி 26- புதன்,\n" +
                    "மார்ச் 11 -மாசி 27- வியாழன்,\n" +
                    "மார்ச் 15 -பங்குனி 2- திங்கள்,\n" +
                    "மார்ச் 24 -பங்குனி 11- புதன்,\n" +
                    "மார்ச் 31 -பங்குனி 18- புதன்\n",
            "ஏப்ரல் 22 -சித்திரை 9- வியாழன்,\n" +
                    "ஏப்ரல் 25 -சித்திரை 12- ஞாயிறு,\n" +
                    "ஏப்ரல் 26 -சித்திரை 13- திங்கள்,\n" +
                    "ஏப்ரல் 29 -சித்திரை 16- வியாழன்\n",
            "மே 9 -சித்திரை 26- ஞாயிறு,\n" +
                    "மே 14 -சித்திரை 31- வெள்ளி,\n" +
                    "மே 17 -வைகாசி 3- திங்கள்,\n" +
                    "மே 23 -வைகாசி 9- ஞாயிறு,\n" +
                    "மே 24 -வைகாசி 10- திங்கள்,\n" +
                    "மே 28 -வைகாசி 14- வெள்ளி\n",
            "ஜூன் 4 -வைகாசி 21- வெள்ளி,\n" +
                    "ஜூன் 13 -வைகாசி 30- ஞாயிறு,\n" +
                    "ஜூன் 14 -வைகாசி 31- திங்கள்,\n" +
                    "ஜூன் 16 -ஆனி 2- புதன்,\n" +
                    "ஜூன் 21 -ஆனி 7- திங்கள்,\n" +
                    "ஜூன் 23 -ஆனி 9- புதன்,\n" +
                    "ஜூன் 27 -ஆனி 13- ஞாயிறு,\n" +
                    "ஜூன் 28 -ஆனி 14- திங்கள்\n",
            "ஜூலை 7 -ஆனி 23- புதன்,\n" +
                    "ஜூலை 16 -ஆனி 32- வெள்ளி\n",
            "ஆகஸ்ட் 20 -ஆவணி 4- வெள்ளி,\n" +
                    "ஆகஸ்ட் 26 -ஆவணி 10- வியாழன்\n",
            "செப்டம்பர் 1 -ஆவணி 16- புதன்,\n" +
                    "செப்டம்பர் 3 -ஆவணி 18- வெள்ளி,\n" +
                    "செப்டம்பர் 8 -ஆவணி 23- புதன்,\n" +
                    "செப்டம்பர் 9 -ஆவணி 24- வியாழன்,\n" +
                    "செப்டம்பர் 10 -ஆவணி 25- வெள்ளி\n",
            "அக்டோபர் 24 -ஐப்பசி 7- ஞாயிறு,\n" +
                    "அக்டோபர் 25 -ஐப்பசி 8- திங்கள்,\n" +
                    "அக்டோபர் 27 -ஐப்பசி 10- புதன்\n",
            "நவம்பர் 8 -ஐப்பசி 22- திங்கள்,\n" +
                    "நவம்பர் 10 -ஐப்பசி 24- புதன்,\n" +
                    "நவம்பர் 11 -ஐப்பசி 25- வியாழன்,\n" +
                    "நவம்பர் 15 -ஐப்பசி 29- திங்கள்,\n" +
                    "நவம்பர் 21 -கார்த்திகை 5- ஞாயிறு,\n" +
                    "நவம்பர் 24 -கார்த்திகை 8- புதன்,\n" +
                    "நவம்பர் 25 -கார்த்திகை 9- வியாழன்,\n" +
                    "நவம்பர் 29 -கார்த்திகை 13- திங்கள்\n",
            "டிசம்பர் 1 -கார்த்திகை 15- புதன்,\n" +
                    "டிசம்பர் 2 -கார்த்திகை 16- வியாழன்,\n" +
                    "டிசம்பர் 6 -கார்த்திகை 20- திங்கள்,\n" +
                    "டிசம்பர் 8 -கார்த்திகை 22- புதன்,\n" +
                    "டிசம்பர் 9 -கார்த்திகை 23- வியாழன்,\n" +
                    "டிசம்பர் 10 -கார்த்திகை 24- வெள்ளி,\n" +
                    "டிசம்பர் 13 -கார்த்திகை 27- திங்கள்\n"
    };
    /**
     * Holds twelve month names in the same order as subaArr, with index 0 for January.
     */
    public static final String monthArr[] = {
            "ஜனவரி", "பிப்ரவரி", "மார்ச்", "ஏப்ரல்", "மே", "ஜூன்", "ஜூலை", "ஆகஸ்ட்", "செப்டம்பர்", "அக்டோபர்", "நவம்பர்",
            "டிசம்பர்"
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing a null token removes every pending message, which cancels the two-minute
        // interstitial task so it never runs after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);

        // Releases the banner; the null check covers a destroy that happens before onCreate has
        // assigned mAdView.
        if (mAdView != null)
            mAdView.destroy();
    }

    @Override
    public void onResume() {
        // The banner is resumed before the superclass call here and paused before it in onPause,
        // so it is active only while the screen is in the foreground.
        if (mAdView != null)
            mAdView.resume();

        super.onResume();
    }

    @Override
    public void onPause() {
        if (mAdView != null)
            mAdView.pause();
        super.onPause();
    }

}
