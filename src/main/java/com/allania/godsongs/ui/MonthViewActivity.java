/*
 * Shows a month-by-month calendar limited to 2021 and, below it, text for the current month read
 * from month-indexed string arrays. onCreate binds the views, sets position to today's zero-based
 * month, picks which sections are visible from two boolean intent extras, and calls updateData.
 * Paging the calendar resets position and calls updateData again, while tapping a date starts
 * DayViewActivity with that date. A banner ad is shown or hidden by its listener. One interstitial
 * is loaded and is shown at most once, two minutes after onCreate, if it has loaded by then.
 */
package com.allania.godsongs.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.CalendarMode;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.format.ArrayWeekDayFormatter;
import com.prolificinteractive.materialcalendarview.format.MonthArrayTitleFormatter;
import com.allania.godsongs.R;
import com.allania.godsongs.utils.All;
import com.allania.godsongs.utils.KocheUtils;
import com.allania.godsongs.utils.VirathamUtils;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * None of the arrays that updateData reads by unqualified name is declared in this class, so they
 * resolve through the implemented interfaces; dropping one of them breaks those reads.
 */
public class MonthViewActivity extends AppCompatActivity implements VirathamUtils, All, KocheUtils {

    /**
     * Zero-based month index (0 is January, 11 is December) shared by onCreate, the month listener
     * and updateData. Every array read in updateData is indexed by it, so it must stay within each
     * array's bounds.
     */
    public int position;
    public TextView tv_amvasai,
            tv_poornami, tv_kerthikai, tv_thiruonam, tv_egadasi,
            tv_sasti, tv_sangadar_sagurthi, tv_sivarathiri, tv_sadhurthi,
            tv_prathosam, tv_astami, tv_navami, tv_thasami,
    tv_muslim,
    tv_christian,
    tv_govt,
    tv_hindu,
    tv_Subamugurtham,
    tv_kari_nal,
    tv_sani_prathosam,
    tv_chandra_tharisanam;

    public LinearLayout
    ll_viratham, ll_suba_murtham,
            ll_astami, ll_hindu,ll_govt,ll_christian,ll_muslim;

    public CardView cv_sani_pradhosam,
    cv_thiruvathirai;
    public MaterialCalendarView calView;
    /**
     * Zero-based day of the year, set in onCreate by subtracting 1 from Calendar.DAY_OF_YEAR, so
     * the first of January gives 0 and the last day of a non-leap year gives 364.
     */
    public int dayOfYear = 0;
    public Calendar calendar;
    public int year;
    /**
     * Copied from the "is_viratham" extra in onCreate; it stays false when the caller omits the
     * extra.
     */
    public boolean isViratham = false;

    /**
     * Interstitial state: isAdLoaded turns true only in the load callback and is read by the
     * delayed task posted on handler, whose queue onDestroy clears.
     */
    InterstitialAd interstitialAd = null;
    Handler handler = new Handler();
    boolean isAdLoaded = false;

    /**
     * Rewrites every month-dependent TextView from the arrays at index position and forces both
     * card views visible. All these views must already be bound in onCreate, and a position
     * outside any array's range throws ArrayIndexOutOfBoundsException. Sections hidden in onCreate
     * are still filled, because visibility is set separately.
     */
    public final void updateData() {

        cv_sani_pradhosam.setVisibility(View.VISIBLE);
        cv_thiruvathirai.setVisibility(View.VISIBLE);
        tv_amvasai.setText(VirathamUtils.ammArr[position]);
        tv_poornami.setText(pourArr[position]);
        tv_kerthikai.setText(kiruArr[position]);
        tv_thiruonam.setText(thiruArr[position]);
        tv_egadasi.setText(ekaArr[position]);
        tv_sasti.setText(sastiArr[position]);
        tv_sangadar_sagurthi.setText(sangadaArr[position]);
        tv_sivarathiri.setText(sivaArr[position]);
        tv_sadhurthi.setText(sathurthiArr[position]);
        tv_prathosam.setText(prathosArr[position]);
        tv_astami.setText(astArr[position]);
        tv_navami.setText(navArr[position]);
        tv_chandra_tharisanam.setText(chandraTharishArr[position]);
        tv_thasami.setText(thasamArr[position]);
        tv_sani_prathosam.setText(saniArr[position]);
        tv_kari_nal.setText(kariArr[position]);

        tv_Subamugurtham.setText(subaMugArr[position]);
        tv_hindu.setText(monthHinduArr[position]);
        tv_muslim.setText(monthMuslimArr[position]);
        tv_christian.setText(monthChristArr[position]);
        tv_govt.setText(monthGovtArr[position]);

    }

    AdView mAdView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.form_month_view);

        // The banner listener keeps the AdView visible only while an ad is loaded or opened, and
        // hides it when loading fails, when the ad closes or when the user leaves the app.
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
                mAdView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdClosed() {
                // Code to be executed when the user is about to return
                // to the app after tapping on an ad.
                mAdView.setVisibility(View.GONE);

            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Code to be executed when an ad request fails.
                mAdView.setVisibility(View.GONE);
            }

            @Override
            public void onAdLeftApplication() {
                // Code to be executed when the user has left the app.
                mAdView.setVisibility(View.GONE);
            }

            @Override
            public void onAdOpened() {
                // Code to be executed when the user causes an ad
                // to open an overlay to perform an action or deep link.
                mAdView.setVisibility(View.VISIBLE);
            }
        });

        calView = findViewById(R.id.cal_view);
        tv_amvasai = findViewById(R.id.tv_amvasai);
        tv_poornami = findViewById(R.id.tv_poornami);
        tv_kerthikai = findViewById(R.id.tv_kerthikai);
        tv_thiruonam = findViewById(R.id.tv_thiruonam);
        tv_egadasi = findViewById(R.id.tv_egadasi);
        tv_sasti = findViewById(R.id.tv_sasti);
        tv_sangadar_sagurthi = findViewById(R.id.tv_sangadar_sagurthi);
        tv_sivarathiri = findViewById(R.id.tv_sivarathiri);
        tv_sadhurthi = findViewById(R.id.tv_sadhurthi);
        tv_prathosam = findViewById(R.id.tv_prathosam);
        tv_astami = findViewById(R.id.tv_astami);
        tv_navami = findViewById(R.id.tv_navami);
        tv_thasami = findViewById(R.id.tv_thasami);
        tv_chandra_tharisanam = findViewById(R.id.tv_chandra_tharisanam);
        tv_sani_prathosam = findViewById(R.id.tv_sani_prathosam);

        cv_thiruvathirai = findViewById(R.id.cv_thiruvathirai);
        cv_sani_pradhosam = findViewById(R.id.cv_sani_pradhosam);
        tv_kari_nal = findViewById(R.id.tv_kari_nal);

        tv_Subamugurtham = findViewById(R.id.tv_Subamugurtham);

        tv_hindu = findViewById(R.id.tv_hindu);
        tv_christian = findViewById(R.id.tv_christian);
        tv_muslim = findViewById(R.id.tv_muslim);
        tv_govt = findViewById(R.id.tv_govt);


        ll_viratham = findViewById(R.id.ll_viratham);
        ll_suba_murtham = findViewById(R.id.ll_suba_murtham);
        ll_astami = findViewById(R.id.ll_astami);

        ll_hindu = findViewById(R.id.ll_hindu);
        ll_christian = findViewById(R.id.ll_christian);
        ll_govt = findViewById(R.id.ll_govt);
        ll_muslim = findViewById(R.id.ll_muslim);

        // position and year come from the device clock at creation. For example, opening the
        // screen on a day in March gives position 2, so updateData first shows March's entries.
        calendar=new GregorianCalendar();
        position = calendar.get(Calendar.MONTH);
        year = calendar.get(Calendar.YEAR);

        dayOfYear = calendar.get(Calendar.DAY_OF_YEAR)-1;

        // Both extras default to false when absent, which leads to the branch that shows every
        // section.
        isViratham = getIntent().getBooleanExtra("is_viratham", false);

        boolean isSubaMugurtham = getIntent().getBooleanExtra("is_suba_mugurtham", false);

        TextView textView = findViewById(R.id.textTitle);
        textView.setText("மாதக்காட்டி");

        // The calendar pages by month and only allows days from the first of month 0 to the 31st
        // of month 11 of 2021, with months zero-based as in java.util.Calendar.
        calView.state().edit()
                .setMinimumDate(CalendarDay.from(2021, 0, 1))
                .setMaximumDate(CalendarDay.from(2021, 11, 31))
                .setCalendarDisplayMode(CalendarMode.MONTHS)
                .commit();

        calView.setSelectionColor(getResources()
                .getColor(R.color.colorPrimaryDark));

// Custom header text size - Year/Month
        calView.setHeaderTextAppearance(R.style.TextAppearance_MyCustomTitle);

// Custom Day Numbers
        calView.setDateTextAppearance(R.style.TextAppearance_MyCustomDay);

// Custom Day Weeks
        calView.setWeekDayTextAppearance(R.style.TextAppearance_MyCustomSubTitle);

// Custom tile size
        calView.setTileSizeDp(50);

        // The date listener is only registered further down, so this selection of today's date
        // does not open DayViewActivity.
        calView.setDateSelected(Calendar.getInstance(), true);

        // Month titles and weekday labels come from string-array resources rather than the locale,
        // so those arrays must hold twelve months and seven weekdays in the order the formatters
        // index them.
        calView.setTitleFormatter(new MonthArrayTitleFormatter(getResources()
                .getTextArray(R.array.custom_months)));
        calView.setWeekDayFormatter(new ArrayWeekDayFormatter(getResources()
                .getTextArray(R.array.custom_weekdays)));


        // When both extras are true, the suba mugurtham extra wins and only its section shows.
        // With only the viratham extra, only the viratham section shows. With neither extra, every
        // section is visible.
        if (isSubaMugurtham) {

            ll_suba_murtham.setVisibility(View.VISIBLE);
            ll_viratham.setVisibility(View.GONE);
            ll_astami.setVisibility(View.GONE);

            ll_hindu.setVisibility(View.GONE);
            ll_christian.setVisibility(View.GONE);
            ll_govt.setVisibility(View.GONE);
            ll_muslim.setVisibility(View.GONE);


        } else if (isViratham) {

            ll_viratham.setVisibility(View.VISIBLE);
            ll_suba_murtham.setVisibility(View.GONE);
            ll_astami.setVisibility(View.GONE);

            ll_hindu.setVisibility(View.GONE);
            ll_christian.setVisibility(View.GONE);
            ll_govt.setVisibility(View.GONE);
            ll_muslim.setVisibility(View.GONE);


        }else {

            ll_viratham.setVisibility(View.VISIBLE);
            ll_suba_murtham.setVisibility(View.VISIBLE);
            ll_astami.setVisibility(View.VISIBLE);

            ll_hindu.setVisibility(View.VISIBLE);
            ll_christian.setVisibility(View.VISIBLE);
            ll_govt.setVisibility(View.VISIBLE);
            ll_muslim.setVisibility(View.VISIBLE);

        }
        // The first fill runs after visibility is decided and before any listener exists, so the
        // initial month is drawn once from the position set above.
        updateData();
        // Paging reports the newly shown month. Storing it in position before calling updateData
        // keeps the text in step with the visible page.
        calView.setOnMonthChangedListener((widget, date) -> {
                    position = date.getMonth();
                    updateData();
                }
        );
        // Each tap on a date opens DayViewActivity with year, month and day stored under keys
        // taken from string resources, so the receiver must read the same keys. The month is
        // zero-based, as in CalendarDay.
        calView.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(MaterialCalendarView widget,
                                       CalendarDay date, boolean selected) {
                Intent intent=new Intent(MonthViewActivity.this,DayViewActivity.class);
                intent.putExtra(MonthViewActivity.this.getString(R.string.year),date.getYear());
                intent.putExtra(MonthViewActivity.this.getString(R.string.month),date.getMonth());
                intent.putExtra(MonthViewActivity.this.getString(R.string.day),date.getDay());
                startActivity(intent);
            }
        });

        // One interstitial is requested per activity creation. The flag set in onAdLoaded tells
        // the delayed task whether calling showInterstitial is worthwhile.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_id));
        AdRequest adRequest1 = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest1);
        interstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded() {
                isAdLoaded = true;
            }
        });

        // Runs once, 120000 ms (two minutes) after onCreate. If the ad has not loaded by then,
        // nothing is shown and no retry is scheduled.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(isAdLoaded) {
                    showInterstitial();
                }
            }

        },120000);
    }

    /**
     * isLoaded is checked again before show, so a call made while the ad is not ready does
     * nothing.
     */
    private void showInterstitial() {
        if(interstitialAd.isLoaded()){
            interstitialAd.show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing all callbacks stops the pending interstitial task from running after the
        // activity is gone; the banner is destroyed afterwards.
        handler.removeCallbacksAndMessages(null);
        if (mAdView != null) {
            mAdView.destroy();
        }
    }

    @Override
    public void onResume() {
        // The banner follows the activity lifecycle: it is resumed before super.onResume and, in
        // onPause, paused before super.onPause.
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

}
