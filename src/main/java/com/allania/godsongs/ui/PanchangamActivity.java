/*
 * Shows a day's table of sixteen named time slots, eight for morning and eight for evening, taken
 * from a JSON asset for 2021 that is keyed by day of the year. BackgroundTask reads and parses the
 * asset off the main thread into jsonObject. Its onPostExecute then shows today's month and day
 * and installs the timeline listener. The timeline and the date dialog both turn the picked date
 * into a day number and call getJsonData. That method fills every slot and colours it with
 * colorChange. A banner ad runs from onCreate, and an interstitial is shown two minutes later if
 * it has loaded.
 */
package com.allania.godsongs.ui;

import android.app.DatePickerDialog;
import android.os.AsyncTask;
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

import java.io.InputStream;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;

import org.json.JSONObject;

public class PanchangamActivity extends AppCompatActivity {

    DatePickerTimeline datePickerTimeline;
    /**
     * Morning slot n reads entry n - 1 of the day's list and evening slot n reads entry n + 7;
     * each name and time view pair shares one entry.
     */
    public TextView tv_mrng_name_1,tv_mrng_name_2,tv_mrng_name_3,tv_mrng_name_4,tv_mrng_name_5,tv_mrng_name_6,tv_mrng_name_7,tv_mrng_name_8, tv_mrng_time_1,tv_mrng_time_2,tv_mrng_time_3,tv_mrng_time_4,tv_mrng_time_5,tv_mrng_time_6,tv_mrng_time_7,tv_mrng_time_8, tv_eve_name_1, tv_eve_name_2, tv_eve_name_3, tv_eve_name_4,tv_eve_name_5, tv_eve_name_6, tv_eve_name_7, tv_eve_name_8, tv_eve_time_1,tv_eve_time_2,tv_eve_time_3,tv_eve_time_4,tv_eve_time_5,tv_eve_time_6,tv_eve_time_7,tv_eve_time_8,tv_text_title;
    /**
     * This is the date last chosen, and the date dialog opens on its year, month and day.
     */
    public Calendar monthViewCal;
    public String jsonStr;
    public JSONObject jsonObject;
    /**
     * The day's sixteen entries, each a name and a time split by "|".
     */
    public String[] jsonArr;
    /**
     * Slots whose trimmed name equals one of these three words are coloured red; all others are
     * green.
     */
    public String[] headArr = new String[]{"விஷம்","ரோகம்","சோரம்"};
    /**
     * This is the day of the year, counted from 1, which getJsonData uses as the JSON key.
     */
    public int monthDayOfYear=0;
    AdView mAdView;
    /**
     * Runs the delayed interstitial check; onDestroy clears it.
     */
    Handler handler = new Handler();
    private InterstitialAd interstitialAd;
    /**
     * The interstitial listener sets this, and the delayed runnable reads it once.
     */
    boolean isAdLoaded = false;


    /**
     * Takes a View so it can serve as a click handler. It opens a date dialog and, once a date is
     * set, refreshes the table and the timeline for that date.
     */
    public void onDaily(View v) {
        DatePickerDialog mDatePicker = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker datepicker, int selectedyear, int selectedmonth, int selectedday) {

                // A fresh Calendar keeps the current time of day but takes the picked month and day
                // in 2021, the year of the asset; only the day of the year is read from it. For
                // example, 1 March of any year gives day 60.
                monthViewCal = Calendar.getInstance();
                monthViewCal.set(2021, selectedmonth, selectedday);
                monthDayOfYear = monthViewCal.get(Calendar.DAY_OF_YEAR);
                // The table is filled before the timeline moves, so both show the same day once
                // this runs.
                getJsonData(monthDayOfYear);
                datePickerTimeline.setActiveDate(monthViewCal);

            }


        }, monthViewCal.get(Calendar.YEAR), monthViewCal.get(Calendar.MONTH), monthViewCal.get(Calendar.DAY_OF_MONTH));

        mDatePicker.show();
    }

    /**
     * Looks up the day's entry by the decimal text of the day number, so day 60 reads key "60". A
     * missing key, unparsed data or a short entry throws, and the catch hides it. Views set before
     * the failure keep their new text, and the rest keep the previous day's.
     */
    public final void getJsonData(int monthDayOfYear) {
        try {
            jsonStr = (String) jsonObject.get("" + (monthDayOfYear));
            jsonArr = jsonStr.split(",");
            // Each name is set before its colour, because colorChange reads the text just written.
            tv_mrng_name_1.setText(jsonArr[0].split("\\|")[0]);
            tv_mrng_name_1.setTextColor(AppUtils.getColor(this, colorChange(tv_mrng_name_1)));
            tv_mrng_name_2.setText(jsonArr[1].split("\\|")[0]);
            tv_mrng_name_2.setTextColor(AppUtils.getColor(this, colorChange(tv_mrng_name_2)));
            tv_mrng_name_3.setText(jsonArr[2].split("\\|")[0]);
            tv_mrng_name_3.setTextColor(AppUtils.getColor(this, colorChange(tv_mrng_name_3)));
            tv_mrng_name_4.setText(jsonArr[3].split("\\|")[0]);
            tv_mrng_name_4.setTextColor(AppUtils.getColor(this, colorChange(tv_mrng_name_4)));
            tv_mrng_name_5.setText(jsonArr[4].split("\\|")[0]);
            tv_mrng_name_5.setTextColor(AppUtils.getColor(this, colorChange(tv_mrng_name_5)));
            tv_mrng_name_6.setText(jsonArr[5].split("\\|")[0]);
            tv_mrng_name_6.setTextColor(AppUtils.getColor(this, colorChange(tv_mrng_name_6)));
            tv_mrng_name_7.setText(jsonArr[6].split("\\|")[0]);
            tv_mrng_name_7.setTextColor(AppUtils.getColor(this, colorChange(tv_mrng_name_7)));
            tv_mrng_name_8.setText(jsonArr[7].split("\\|")[0]);
            tv_mrng_name_8.setTextColor(AppUtils.getColor(this, colorChange(tv_mrng_name_8)));


            // Time views take the colour of their matching name view. This relies on the names set
            // above, so a slot's name and time always share one colour.
            tv_mrng_time_1.setText(jsonArr[0].split("\\|")[1]);
            tv_mrng_time_1.setTextColor(AppUtils.getColor(this, colorChange(tv_mrng_name_1)));
            tv_mrng_time_2.setText(jsonArr[1].split("\\|")[1]);
            tv_mrng_time_2.setTextColor(AppUtils.getColor(this, colorChange(tv_mrng_name_2)));
            tv_mrng_time_3.setText(jsonArr[2].split("\\|")[1]);
            tv_mrng_time_3.setTextColor(AppUtils.getColor(this, colorChange(tv_mrng_name_3)));
            tv_mrng_time_4.setText(jsonArr[3].split("\\|")[1]);
            tv_mrng_time_4.setTextColor(AppUtils.getColor(this, colorChange(tv_mrng_name_4)));
            tv_mrng_time_5.setText(jsonArr[4].split("\\|")[1]);
            tv_mrng_time_5.setTextColor(AppUtils.getColor(this, colorChange(tv_mrng_name_5)));
            tv_mrng_time_6.setText(jsonArr[5].split("\\|")[1]);
            tv_mrng_time_6.setTextColor(AppUtils.getColor(this, colorChange(tv_mrng_name_6)));
            tv_mrng_time_7.setText(jsonArr[6].split("\\|")[1]);
            tv_mrng_time_7.setTextColor(AppUtils.getColor(this, colorChange(tv_mrng_name_7)));
            tv_mrng_time_8.setText(jsonArr[7].split("\\|")[1]);
            tv_mrng_time_8.setTextColor(AppUtils.getColor(this, colorChange(tv_mrng_name_8)));

            // Evening slots use entries 8 to 15, so the entry needs at least sixteen parts or the
            // later slots are left unchanged.
            tv_eve_name_1.setText(jsonArr[8].split("\\|")[0]);
            tv_eve_name_1.setTextColor(AppUtils.getColor(this, colorChange(tv_eve_name_1)));
            tv_eve_name_2.setText(jsonArr[9].split("\\|")[0]);
            tv_eve_name_2.setTextColor(AppUtils.getColor(this, colorChange(tv_eve_name_2)));
            tv_eve_name_3.setText(jsonArr[10].split("\\|")[0]);
            tv_eve_name_3.setTextColor(AppUtils.getColor(this, colorChange(tv_eve_name_3)));
            tv_eve_name_4.setText(jsonArr[11].split("\\|")[0]);
            tv_eve_name_4.setTextColor(AppUtils.getColor(this, colorChange(tv_eve_name_4)));
            tv_eve_name_5.setText(jsonArr[12].split("\\|")[0]);
            tv_eve_name_5.setTextColor(AppUtils.getColor(this, colorChange(tv_eve_name_5)));
            tv_eve_name_6.setText(jsonArr[13].split("\\|")[0]);
            tv_eve_name_6.setTextColor(AppUtils.getColor(this, colorChange(tv_eve_name_6)));
            tv_eve_name_7.setText(jsonArr[14].split("\\|")[0]);
            tv_eve_name_7.setTextColor(AppUtils.getColor(this, colorChange(tv_eve_name_7)));
            tv_eve_name_8.setText(jsonArr[15].split("\\|")[0]);
            tv_eve_name_8.setTextColor(AppUtils.getColor(this, colorChange(tv_eve_name_8)));

            tv_eve_time_1.setText(jsonArr[8].split("\\|")[1]);
            tv_eve_time_1.setTextColor(AppUtils.getColor(this, colorChange(tv_eve_name_1)));
            tv_eve_time_2.setText(jsonArr[9].split("\\|")[1]);
            tv_eve_time_2.setTextColor(AppUtils.getColor(this, colorChange(tv_eve_name_2)));
            tv_eve_time_3.setText(jsonArr[10].split("\\|")[1]);
            tv_eve_time_3.setTextColor(AppUtils.getColor(this, colorChange(tv_eve_name_3)));
            tv_eve_time_4.setText(jsonArr[11].split("\\|")[1]);
            tv_eve_time_4.setTextColor(AppUtils.getColor(this, colorChange(tv_eve_name_4)));
            tv_eve_time_5.setText(jsonArr[12].split("\\|")[1]);
            tv_eve_time_5.setTextColor(AppUtils.getColor(this, colorChange(tv_eve_name_5)));
            tv_eve_time_6.setText(jsonArr[13].split("\\|")[1]);
            tv_eve_time_6.setTextColor(AppUtils.getColor(this, colorChange(tv_eve_name_6)));
            tv_eve_time_7.setText(jsonArr[14].split("\\|")[1]);
            tv_eve_time_7.setTextColor(AppUtils.getColor(this, colorChange(tv_eve_name_7)));
            tv_eve_time_8.setText(jsonArr[15].split("\\|")[1]);
            tv_eve_time_8.setTextColor(AppUtils.getColor(this, colorChange(tv_eve_name_8)));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Returns a colour resource id rather than a colour value; the caller resolves it through
     * AppUtils.getColor. The match is exact after trimming, so a name with a different spelling or
     * spacing stays green.
     */
    public final int colorChange(TextView textView){
        if (Arrays.asList(headArr).contains(textView.getText().toString().trim())){
            return R.color.red;
        }else{
            return R.color.green;
        }
    }

    /**
     * All views are looked up before the background task starts, so its onPostExecute can write to
     * them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.form_daily_panchangam);
        mAdView = findViewById(R.id.adView);
        AdRequest adRequestFooter = new AdRequest.Builder().build();
        mAdView.loadAd(adRequestFooter);
        // The banner is shown when it loads or opens, and hidden when it fails, closes or leaves
        // the app.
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
            public void onAdFailedToLoad(int errorCode) {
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
        datePickerTimeline = findViewById(R.id.datePickerTimeline);
        tv_mrng_name_1 = findViewById(R.id.tv_mrng_name_1);
        tv_mrng_name_2 = findViewById(R.id.tv_mrng_name_2);
        tv_mrng_name_3 = findViewById(R.id.tv_mrng_name_3);
        tv_mrng_name_4 = findViewById(R.id.tv_mrng_name_4);
        tv_mrng_name_5 = findViewById(R.id.tv_mrng_name_5);
        tv_mrng_name_6 = findViewById(R.id.tv_mrng_name_6);
        tv_mrng_name_7 = findViewById(R.id.tv_mrng_name_7);
        tv_mrng_name_8 = findViewById(R.id.tv_mrng_name_8);
        tv_mrng_time_1 = findViewById(R.id.tv_mrng_time_1);
        tv_mrng_time_2 = findViewById(R.id.tv_mrng_time_2);
        tv_mrng_time_3 = findViewById(R.id.tv_mrng_time_3);
        tv_mrng_time_4 = findViewById(R.id.tv_mrng_time_4);
        tv_mrng_time_5 = findViewById(R.id.tv_mrng_time_5);
        tv_mrng_time_6 = findViewById(R.id.tv_mrng_time_6);
        tv_mrng_time_7 = findViewById(R.id.tv_mrng_time_7);
        tv_mrng_time_8 = findViewById(R.id.tv_mrng_time_8);
        tv_eve_name_1 = findViewById(R.id.tv_eve_name_1);
        tv_eve_name_2 = findViewById(R.id.tv_eve_name_2);
        tv_eve_name_3 = findViewById(R.id.tv_eve_name_3);
        tv_eve_name_4 = findViewById(R.id.tv_eve_name_4);
        tv_eve_name_5 = findViewById(R.id.tv_eve_name_5);
        tv_eve_name_6 = findViewById(R.id.tv_eve_name_6);
        tv_eve_name_7 = findViewById(R.id.tv_eve_name_7);
        tv_eve_name_8 = findViewById(R.id.tv_eve_name_8);
        tv_eve_time_1 = findViewById(R.id.tv_eve_time_1);
        tv_eve_time_2 = findViewById(R.id.tv_eve_time_2);
        tv_eve_time_3 = findViewById(R.id.tv_eve_time_3);
        tv_eve_time_4 = findViewById(R.id.tv_eve_time_4);
        tv_eve_time_5 = findViewById(R.id.tv_eve_time_5);
        tv_eve_time_6 = findViewById(R.id.tv_eve_time_6);
        tv_eve_time_7 = findViewById(R.id.tv_eve_time_7);
        tv_eve_time_8 = findViewById(R.id.tv_eve_time_8);
        tv_text_title = findViewById(R.id.textTitle);
        Calendar defaultSelectedDate = Calendar.getInstance();
        // The timeline opens on today; onPostExecute moves it to the day of 2021 that it loads.
        datePickerTimeline.setActiveDate(defaultSelectedDate);
        // The date dialog opens on it until the asset has loaded.
        monthViewCal = defaultSelectedDate;
        // Parsing runs on a background thread; the table stays empty until onPostExecute fills it.
        BackgroundTask backgroundTask = new BackgroundTask();
        backgroundTask.execute();
        // The title is set in code here rather than taken from a resource.
        tv_text_title.setText("கெளரி பஞ்சாங்கம்");
        interstitialAd = new InterstitialAd(this); // Initialize the instance
        interstitialAd.setAdUnitId(getString(R.string.interstitial_id)); // AdMob - AD Unit ID
        AdRequest adRequest_interstitial = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest_interstitial); // Request Interstitial Ad
        // Only onAdLoaded is overridden, so a failed load just leaves isAdLoaded false.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                isAdLoaded = true;
            }
        });
        // After 120000 ms, that is two minutes, the ad is shown only if it loaded by then; there
        // is one check and no retry.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isAdLoaded) {
                    showInterstitial();
                }
            }
        }, 120000L);
    }

    /**
     * Called on Activity being destroyed. Destroy the AdView.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing every pending callback stops the delayed interstitial from running after the
        // activity is gone.
        handler.removeCallbacksAndMessages(null);
        if (mAdView != null) {
            mAdView.destroy();
        }
    }

    /**
     * Called on resume. Resume the AdView.
     */
    @Override
    public void onResume() {
        if (mAdView != null) {
            mAdView.resume();
        }
        super.onResume();
    }

    /**
     * Called on Activity being paused. Pause the AdView.
     */
    @Override
    public void onPause() {
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
    }

    /**
     * Show interstital ad
     */
    private void showInterstitial() {
        // Show the ad if it's ready
        if (interstitialAd.isLoaded()) {
            // isLoaded is checked again because the flag alone does not confirm the ad can still
            // be shown.
            interstitialAd.show();
        }
    }

    /**
     * An inner class, so it writes jsonObject straight into the activity: the background thread
     * sets it and onPostExecute reads it on the main thread.
     */
    public class BackgroundTask extends AsyncTask<Void, Void, Void> {

        @Override
        public Void doInBackground(Void... voids) {
            try {
                String jsonData = null;
                InputStream is = null;
                try {
                    is = getAssets().open("panchangam_2021.json");
                    // The buffer is sized from available(), filled by one read and decoded as
                    // UTF-8.
                    int size = is.available();
                    byte[] buffer = new byte[size];
                    is.read(buffer);
                    is.close();
                    jsonData = new String(buffer, "UTF-8");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // If the read failed, jsonData is still null here; any exception from parsing is
                // caught by the outer handler.
                jsonObject = new JSONObject(jsonData); // convert STRING to JSON object
            } catch (Exception e) {
                // a missing or malformed asset leaves jsonObject unset
            }

            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            try {
                // A new calendar starts on the current date and time, and only its year is changed
                // below.
                monthViewCal = new GregorianCalendar();
                // Shows today's month and day of 2021 once the data is ready, and moves the
                // timeline there.
                monthViewCal.set(Calendar.YEAR, 2021);
                datePickerTimeline.setActiveDate(monthViewCal);
                // Only the day of the year is kept, so 29 February, which does not exist in 2021,
                // is moved on to 1 March first.
                monthDayOfYear = monthViewCal.get(Calendar.DAY_OF_YEAR);
                getJsonData(monthDayOfYear);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The listener is set only after loading, so timeline taps before then do not refresh
            // the table.
            datePickerTimeline.setOnDateSelectedListener(new OnDateSelectedListener() {
                @Override
                public void onDateSelected(int year, int month, int day, int index) {
                    // GregorianCalendar months are zero-based, so month is passed through as the
                    // timeline gives it; a day past either end of 2021 is read in 2021.
                    monthViewCal = new GregorianCalendar(2021, month, day);
                    // The timeline moves first, then the table is filled for the same day, as in
                    // onDaily.
                    datePickerTimeline.setActiveDate(monthViewCal);
                    monthDayOfYear = monthViewCal.get(Calendar.DAY_OF_YEAR);
                    getJsonData(monthDayOfYear);
                }

                @Override
                public void onDisabledDateSelected(int year, int month, int day, int index, boolean isDisabled) {
                }
            });
        }
    }
}
