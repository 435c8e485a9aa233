/*
 * Lists one category of festivals or holidays chosen by the "holiday" Intent extra. onCreate loads
 * a banner ad, reads the extra, finds the title and RecyclerView in intializeView, and then
 * calCulateList sets the title and builds holidayList from the matching string array with
 * addDataList before attaching a HolidayAdapter. The arrays christArr, hinduArr, muslimArr and
 * govtArr are not declared in the class body and are reached through the interfaces it implements.
 * An interstitial ad is loaded and shown once after two minutes if it has loaded, and onDestroy
 * cancels that pending step.
 */
package com.allania.godsongs.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.allania.godsongs.R;
import com.allania.godsongs.utils.All;
import com.allania.godsongs.utils.KocheUtils;
import com.allania.godsongs.utils.RasiUtils;
import com.allania.godsongs.utils.VirathamUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;

public class HolidayActivity extends AppCompatActivity implements All, KocheUtils, VirathamUtils, RasiUtils {

    RecyclerView recyclerView;
    TextView textTitle;
    String holidayType;
    Calendar calendar;
    /**
     * Filled in calCulateList as zero-based values of today's date.
     */
    int dayOfyear=0,dayOfweek=0,month=0;
    /**
     * Rebuilt by addDataList on each call and handed to the HolidayAdapter.
     */
    ArrayList<Holiday> holidayList;
    AdView mAdView;
    InterstitialAd interstitialAd =null;
    Handler handler = new Handler();
    boolean isAdLoaded =false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.form_holiday_christians);

        /* ------* Admob advertising */
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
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

        // calCulateList calls equalsIgnoreCase on this value, so the Intent must carry a non-null
        // "holiday" extra.
        holidayType = getIntent().getStringExtra("holiday");
        // Must run before calCulateList, which writes to textTitle and recyclerView.
        intializeView();
        calCulateList();

        //InterstitialAd
        interstitialAd = new InterstitialAd(this);
        //unit ad id
        interstitialAd.setAdUnitId(getString(R.string.interstitial_id));
        //create ad request
        AdRequest adRequest1 = new AdRequest.Builder().build();
        //load ad
        interstitialAd.loadAd(adRequest1);
        interstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded() {
                // Only this flag marks the interstitial as ready for the delayed runnable.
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
                    showInterstitial();
                }

            }
        }, 120000);


    }

    private void showInterstitial() {
        if(interstitialAd.isLoaded())
        {
            interstitialAd.show();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the pending two-minute runnable so no interstitial is shown after the activity is
        // gone.
        handler.removeCallbacksAndMessages(null);
        if (mAdView != null) {
            mAdView.destroy();
        }
    }
    @Override
    public void onResume() {
        if (mAdView != null) {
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
    private void intializeView() {
        recyclerView = findViewById(R.id.rec_christian);
        textTitle = findViewById(R.id.textTitle);

    }

    private void calCulateList(){

        calendar = new GregorianCalendar();
        // All three are zero-based: day of year 0 to 365, month 0 to 11 as Calendar gives it, and
        // day of week 0 for Sunday to 6 for Saturday because Calendar.SUNDAY is 1.
        dayOfyear = calendar.get(Calendar.DAY_OF_YEAR) - 1;
        month = calendar.get(Calendar.MONTH);
        dayOfweek = calendar.get(Calendar.DAY_OF_WEEK) -1;
        // Matching ignores case, so "Christ" or "CHRIST" picks christArr; any value other than the
        // three names falls through to govtArr.
        if(holidayType.equalsIgnoreCase("christ"))
        {
            textTitle.setText("கிறிஸ்தவ பண்டிகைகள்");
           addDataList(christArr);
        }
        else if(holidayType.equalsIgnoreCase("hindu"))
        {
            textTitle.setText("இந்து பண்டிகைகள்");
            addDataList(hinduArr);
        }
        else if(holidayType.equalsIgnoreCase(("muslim")))
        {
            textTitle.setText("முஸ்லீம் பண்டிகைகள்");
            addDataList(muslimArr);

        }
        else {
            textTitle.setText("அரசு விடுமுறை நாட்கள்");
            addDataList(govtArr);
        }

        // Built after the branch above, each of which calls addDataList, so holidayList is filled
        // before the adapter gets it.
        HolidayAdapter holidayAdapter = new HolidayAdapter(holidayList);
        recyclerView.setAdapter(holidayAdapter);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    private void addDataList(String[] holydays){

        // A new list on each call, so entries from an earlier call are dropped.
        holidayList = new ArrayList<>();
        for (int i=0;i<holydays.length;i++)
        {
            // Entries that are empty after trimming are skipped, but the number keeps the array
            // index, so {"A", " ", "B"} gives holidays numbered 0 and 2.
            if(!holydays[i].trim().equalsIgnoreCase(""))
            {
                Holiday holiday = new Holiday();
                holiday.setHolidayNo(i);
                holiday.setHolidayName(holydays[i]);
                holidayList.add(holiday);
            }

        }
    }

}
