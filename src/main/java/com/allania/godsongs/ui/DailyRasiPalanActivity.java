/*
 * Shows a daily horoscope screen where twelve TextViews each get one string for the chosen day,
 * read from RasiUtils arrays indexed by the zero-based day of the year. The day comes from today's
 * date at start-up, from a tap on the DatePickerTimeline, or from a DatePickerDialog opened by
 * onDaily. Each path recomputes cal1 and dayOfYearIndex and then calls rasiUpdate, and the dialog
 * path also moves the timeline so both pickers agree. A banner ad is loaded in onCreate and
 * paused, resumed and destroyed with the activity. An interstitial is loaded separately and shown
 * once, two minutes later, if it has loaded by then.
 */
package com.allania.godsongs.ui;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.allania.godsongs.R;
import com.allania.godsongs.datepicker.DatePickerTimeline;
import com.allania.godsongs.datepicker.OnDateSelectedListener;
import com.allania.godsongs.utils.RasiUtils;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class DailyRasiPalanActivity extends AppCompatActivity{
    /**
     * Holds the currently selected date; onDaily reads its year, month and day of month to preset
     * the dialog, so it has to be set before onDaily runs.
     */
    public Calendar cal1;
    /**
     * DAY_OF_YEAR minus one, so 1 January is 0 and 1 February (day 32) is 31.
     */
    public int dayOfYearIndex =0;
    public TextView dhanusu,fish,lion,thulaam,viruchigam,kumbam,magaram,mesham,kani,kadagam,rishabam,mithunam,tv_text_title;
    DatePickerTimeline datePickerTimeline;
    AdView mAdView;
    InterstitialAd interstitialAd =null;
    /**
     * Created with no Looper argument, so it binds to the thread that builds the activity, the
     * main thread, and the delayed runnable below runs on the UI thread.
     */
    Handler handler = new Handler();
    /**
     * Set true only by the interstitial listener; the two-minute runnable checks it before trying
     * to show the ad.
     */
    boolean isAdLoaded =false;

    /**
     * dayOfYearIndex is a zero-based day of year, 0 to 365 in a leap year, so every RasiUtils array
     * read here must hold at least that many entries or the read throws.
     */
    public final void rasiUpdate(int dayOfYearIndex){
     // All twelve arrays are read at the same index, so they must be parallel, one entry per day
     // in the same order; note that 1 March is index 59 in a common year but 60 in a leap year.
     mesham.setText(RasiUtils.meshamArr[dayOfYearIndex]);
     rishabam.setText(RasiUtils.rishabamArr[dayOfYearIndex]);
     mithunam.setText(RasiUtils.mithunamArr[dayOfYearIndex]);
     kadagam.setText(RasiUtils.kadagamArr[dayOfYearIndex]);
     lion.setText(RasiUtils.lionArr[dayOfYearIndex]);
     kani.setText(RasiUtils.kaniArr[dayOfYearIndex]);
     thulaam.setText(RasiUtils.thulamArr[dayOfYearIndex]);
     viruchigam.setText(RasiUtils.viruchiArr[dayOfYearIndex]);
     dhanusu.setText(RasiUtils.danushArr[dayOfYearIndex]);
     magaram.setText(RasiUtils.magaramArr[dayOfYearIndex]);
     kumbam.setText(RasiUtils.kumbamArr[dayOfYearIndex]);
     fish.setText(RasiUtils.fishArr[dayOfYearIndex]);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the findViewById calls below, which search this inflated layout.
        setContentView(R.layout.form_daily_rasi_palangal);

       /* ------* Admob advertising */
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // The banner is shown when an ad loads or opens and hidden when it closes, fails to load
        // or the user leaves the app.
        mAdView.setAdListener(new AdListener()
        {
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

        dhanusu = findViewById(R.id.tv_dhanusu);
        fish= findViewById(R.id.tv_fish);
        lion= findViewById(R.id.tv_lion);
        thulaam= findViewById(R.id.tv_thuulam);
        viruchigam= findViewById(R.id.tv_veruchugam);
        kumbam= findViewById(R.id.tv_kumbaam);
        magaram= findViewById(R.id.tv_magaram);
        mesham= findViewById(R.id.tv_maasham);
        kani= findViewById(R.id.tv_kanni);
        kadagam= findViewById(R.id.tv_kadagam);
        rishabam= findViewById(R.id.tv_reshabam);
        mithunam= findViewById(R.id.tv_methunam);
        tv_text_title= findViewById(R.id.textTitle);
        datePickerTimeline = findViewById(R.id.datePickerTimeline);
        tv_text_title.setText("ராசிபலன்கள்");

        try {
            // A new GregorianCalendar is today in the device time zone.
            cal1 = new GregorianCalendar();
            // Moves the timeline to today before the first rasiUpdate, so the highlighted date and
            // the shown text start out matching.
            datePickerTimeline.setActiveDate(cal1);
            dayOfYearIndex  = cal1.get(Calendar.DAY_OF_YEAR)-1;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs after the try block, so if it failed dayOfYearIndex keeps its initial 0 and the
        // first day's text is shown.
        rasiUpdate(dayOfYearIndex);
        // Only enabled dates update the text; taps on disabled dates reach the empty handler below
        // and change nothing.
        datePickerTimeline.setOnDateSelectedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(int year, int month, int day, int index) {
                // GregorianCalendar takes a zero-based month, so the listener's month has to be
                // zero-based too; for example (2024, 1, 29) is 29 February, DAY_OF_YEAR 60, index
                // 59.
                cal1 = new GregorianCalendar(year,month,day);
                dayOfYearIndex  = cal1.get(Calendar.DAY_OF_YEAR)-1;
                rasiUpdate(dayOfYearIndex);
            }

            @Override
            public void onDisabledDateSelected(int year, int month, int day, int index, boolean isSelected) {
            }
        });

        //InterstitialAd
        interstitialAd = new InterstitialAd(this);
        //unit ad id
        interstitialAd.setAdUnitId(getString(R.string.interstitial_id));
        //create ad request
        AdRequest adRequest1 = new AdRequest.Builder().build();
        //load ad
        interstitialAd.loadAd(adRequest1);
        // The listener is attached after loadAd; isAdLoaded stays false until onAdLoaded fires.
        interstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded() {
                isAdLoaded = true;

            }
        });
        //show interstitial ad once after 2 min
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                //display ad
                if(isAdLoaded)
                {
                    // showInterstitial checks isLoaded again, so both the flag and the ad's own
                    // state must agree before show is called.
                    showInterstitial();
                }

            }
        }, 120000);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes every pending callback, including the two-minute interstitial
        // runnable, so it cannot fire after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        if (mAdView != null) {
            mAdView.destroy();
        }
    }
    @Override
    public void onResume() {
        if (mAdView != null) {
            // The banner is resumed before the activity resumes and paused before it pauses,
            // following the activity lifecycle.
            mAdView.resume();
        }
        super.onResume();
    }
    @Override
    public void onPause() {
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
    }

    private void showInterstitial() {
        if(interstitialAd.isLoaded())
        {
            interstitialAd.show();
        }

    }

        /**
         * Opens a DatePickerDialog preset to cal1's date; picking a date updates the text and then
         * the timeline.
         */
        public void onDaily(View view){

        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            // when a date is set in the dialog, below method will be called.
            @Override
            public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
             // getInstance starts from the current moment and set changes only year, month and
             // day, so the time of day stays but DAY_OF_YEAR depends on the date alone.
             cal1 = Calendar.getInstance();
             cal1.set(selectedYear,selectedMonth,selectedDay);
             dayOfYearIndex  = cal1.get(Calendar.DAY_OF_YEAR)-1;
             rasiUpdate(dayOfYearIndex);
             // Syncing the timeline after rasiUpdate keeps the timeline selection in step with the
             // date chosen in the dialog.
             datePickerTimeline.setActiveDate(cal1);
            }
        },cal1.get(Calendar.YEAR),cal1.get(Calendar.MONTH),cal1.get(Calendar.DAY_OF_MONTH)).show();

        }




}
