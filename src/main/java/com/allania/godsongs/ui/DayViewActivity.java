/*
 * Shows an almanac screen for one selected date. Two JSON assets are loaded off the main thread,
 * and then dozens of labels and icons are filled from lookup tables for that date. Each date
 * change rebuilds cal1 and recomputes the zero-based day-of-year, day-of-week and month indexes.
 * It then calls updateData and getJsonData and looks up the day's proverb; this holds for the
 * first load in onPostExecute, for the timeline strip and for the dialog. cal1, those index fields
 * and the two parsed JSON objects are the shared state. The JSON objects stay null until
 * BackgroundTask has parsed them, and the timeline listener is attached only in its onPostExecute.
 * A banner ad and a delayed interstitial run alongside.
 */
package com.allania.godsongs.ui;

import android.app.DatePickerDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.allania.godsongs.R;
import com.allania.godsongs.datepicker.DatePickerTimeline;
import com.allania.godsongs.datepicker.OnDateSelectedListener;
import com.allania.godsongs.utils.All;
import com.allania.godsongs.utils.BoolUtils;
import com.allania.godsongs.utils.CalendarUtils;
import com.allania.godsongs.utils.KocheUtils;
import com.allania.godsongs.utils.RasiUtils;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;

import org.json.JSONObject;

/**
 * The tables read below, such as engMonthArr, raaguArr, the boolean flag arrays and moonPhaseArr,
 * are not declared in this class. They resolve as constants inherited from the four implemented
 * interfaces, so any change to their lengths or order changes what every screen shows.
 */
public class DayViewActivity extends AppCompatActivity implements All, RasiUtils, BoolUtils, KocheUtils {
    /**
     * The banner is shown or hidden by the listener set in onCreate. It is also paused, resumed
     * and destroyed alongside the activity lifecycle.
     */
    AdView mAdView;

    /**
     * Its date-selected listener is attached in BackgroundTask.onPostExecute, after the JSON
     * assets are parsed, so taps before that are not handled by this class.
     */
    DatePickerTimeline datePickerTimeline;
    /**
     * Holds the raw comma-separated string for the current day. getJsonData reads sixteen slots
     * from splitArr: 0 to 7 fill the morning rows and 8 to 15 fill the evening rows, each slot in
     * the form name|time.
     */
    public String jsonStr;
    public String[] splitArr;
    /**
     * colorChange paints a row red when its trimmed name equals one of these three strings
     * exactly; any other text, including empty text, gets green.
     */
    public String[] arrString = new String[]{"விஷம்", "ரோகம்", "சோரம்"};

    public NestedScrollView sv_day_view;
    public ImageView iv_keerthikai, iv_thiruvona, iv_ekadasi, iv_shasti, iv_sankatahara_chaturti, iv_shivaratri, iv_pirathoosam, iv_chaturthi, iv_suba_muguratham,
            iv_astami, iv_navami, iv_thasami, iv_kari_nal, iv_hindu, iv_muslim, iv_christian, iv_government, iv_moon_phase, iv_chandhira_tharisanam;
    public TextView tv_chandrastamam, tv_thithe, tv_nachathiram, tv_tamil_month_caption, tv_yogam, tv_emakandam, tv_evening_time, tv_morning_time, tv_kuligai, tv_raagu,
            tv_dhanusu, tv_fish, tv_lion, tv_thuulam, tv_veruchugam, tv_kumbaam, tv_magaram, tv_maasham, tv_kanni, tv_kadagam,
            tv_reshabam, tv_methunam, tv_sooranam, tv_soolam, tv_parigaram, tv_nooku_naal, tv_gowri, tv_vishesham, tv_sun_rise, tv_tamil_proverbs, tv_date,
            tv_month_name, tv_year_name, tv_kocharam_c1, tv_kocharam_c2, tv_kocharam_c3, tv_kocharam_c4, tv_kocharam_c5, tv_kocharam_c6,
            tv_kocharam_c7, tv_kocharam_c8, tv_kocharam_c9, tv_kocharam_c10, tv_kocharam_c11, tv_kocharam_c12,
            tv_kocharam_m1, tv_kocharam_m2, tv_kocharam_m3, tv_kocharam_m4, tv_kocharam_m5, tv_mrng_name_1, tv_mrng_name_2, tv_mrng_name_3, tv_mrng_name_4,
            tv_mrng_name_5, tv_mrng_name_6, tv_mrng_name_7, tv_mrng_name_8, tv_mrng_time_1, tv_mrng_time_2, tv_mrng_time_3, tv_mrng_time_4, tv_mrng_time_5,
            tv_mrng_time_6, tv_mrng_time_7, tv_mrng_time_8, tv_eve_name_1, tv_eve_name_2, tv_eve_name_3, tv_eve_name_4, tv_eve_name_5, tv_eve_name_6,
            tv_eve_name_7, tv_eve_name_8, tv_eve_time_1, tv_eve_time_2, tv_eve_time_3, tv_eve_time_4, tv_eve_time_5, tv_eve_time_6, tv_eve_time_7,
            tv_eve_time_8, tv_viratham_home, tv_viratham_time_range, tv_healthtips;

    /**
     * Copied from jathIndex for the day. Only the values 0, 1 and 2 pick a label; any other value
     * leaves tv_nooku_naal showing the previous day's text.
     */
    public int nookuIndex;

    /**
     * Filled by BackgroundTask and null until then, and also null if reading or parsing fails.
     * Keys are decimal strings: the panchangam object is keyed from 1 and the proverb object from
     * 0.
     */
    public JSONObject jsonPanchangamObj, jsonProvObject;
    /**
     * Read from the launching intent, with 0 when an extra is absent. month is passed straight to
     * Calendar.set, so it is taken as zero-based (0 is January).
     */
    int month, day, year;
    /**
     * Derived from cal1. dayOfYearIndex is DAY_OF_YEAR minus 1, so 1 January gives 0.
     * dayOfWeekIndex is DAY_OF_WEEK minus 1, so Sunday (1) gives 0 and Saturday (7) gives 6.
     * engMonthIndex is the zero-based Calendar month.
     */
    public int dayOfYearIndex = 0, dayOfWeekIndex = 0, engMonthIndex = 0;
    /**
     * The date on screen. It is set in onCreate, replaced by a new GregorianCalendar on every
     * selection, and read by updateData for the formatted date label.
     */
    Calendar cal1;

    /**
     * Opens a date dialog preset to cal1's year, month and day, so cal1 must already be set, which
     * onCreate does. Confirming a date runs the same refresh steps as the timeline listener. It
     * also moves the timeline to the new date, so both pickers stay in step.
     */
    public void Ondaily(View view) {
        //create DatePickerDialog object
        DatePickerDialog dpd = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePicker months are zero-based like Calendar's, so they pass through
                // unchanged. For example, 1 March in a non-leap year gives DAY_OF_YEAR 60, so
                // dayOfYearIndex 59.
                cal1 = new GregorianCalendar(year, month, dayOfMonth);
                engMonthIndex = cal1.get(Calendar.MONTH);
                dayOfWeekIndex = cal1.get(Calendar.DAY_OF_WEEK) - 1;
                dayOfYearIndex = cal1.get(Calendar.DAY_OF_YEAR) - 1;
                // updateData and getJsonData fill separate labels, and either can run first.
                // getJsonData catches its own errors, while an out-of-range table index in
                // updateData propagates out of this callback.
                updateData(dayOfYearIndex);
                getJsonData(dayOfYearIndex);
                datePickerTimeline.setActiveDate(cal1);
                // The proverb key is the zero-based index, unlike the panchangam key. If the
                // proverb object is still null or lacks the key, the exception is caught and the
                // previous proverb stays on screen.
                try {
                    tv_tamil_proverbs.setText((String) jsonProvObject.get(dayOfYearIndex + ""));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, cal1.get(Calendar.YEAR), cal1.get(Calendar.MONTH), cal1.get(Calendar.DAY_OF_MONTH));

        //display dialog
        dpd.show();
    }

    /**
     * Fills every per-day and per-weekday label for the selected date. diffDays indexes the
     * per-day tables, dayOfWeekIndex indexes the weekday tables, and engMonthIndex indexes the
     * month names.
     */
    public void updateData(int diffDays) {
        // The date label text is built by CalendarUtils from cal1 itself, not from the index
        // arguments.
        String formatedValue = CalendarUtils.calendarFormat(cal1);
        tv_date.setText(formatedValue);
        // Joins the engMonthArr entry, a dash and the tamilDayArr entry for the weekday, passing
        // the prefix builder and the final value separately to AppUtils.textAppend.
        AppUtils.textAppend(new StringBuilder().append(engMonthArr[engMonthIndex]).append(" - "), tamilDayArr[dayOfWeekIndex], tv_month_name);
        // The year line combines three per-day tables (sansMonthArr, tamilMonthArr,
        // tamilMonthDayArr) separated by dashes, so all three need an entry for every day index.
        AppUtils.textAppend(new StringBuilder().append(sansMonthArr[diffDays]).append(" - ").append(tamilMonthArr[diffDays]).append(" - "), tamilMonthDayArr[diffDays], tv_year_name);
        tv_morning_time.setText(morTimeArr[diffDays]);
        tv_evening_time.setText(eveTimeArr[diffDays]);
        // Sunrise and sunset read the dayOfYearIndex field rather than the parameter. Every caller
        // passes that field, so both give the same index.
        AppUtils.textAppend(AppUtils.textNewAppend(" சூரிய உதயம் : ").append(morArr[dayOfYearIndex]).append("\n சூரிய மறைவு : "), eveArr[dayOfYearIndex], tv_sun_rise);
        tv_vishesham.setText(viseshamArr[diffDays]);
        tv_sooranam.setText(sooranamArr[diffDays]);
        // soolam and parigaram come from weekday tables, so they need seven entries each, ordered
        // from Sunday at index 0.
        tv_soolam.setText(soolamArr[dayOfWeekIndex]);
        tv_parigaram.setText(parigaramArr[dayOfWeekIndex]);
        tv_healthtips.setText(healthTipArr[diffDays]);
        // jathIndex holds a code per day rather than text; the branch below turns it into one of
        // three fixed labels.
        nookuIndex = jathIndex[diffDays];

        // The gowri label puts the morning entry and the night entry for the same day on two
        // lines.
        AppUtils.textAppend(AppUtils.textNewAppend(" காலை : ").append(morKeelArr[diffDays]).append("\nஇரவு :"), nightKeelArr[diffDays], tv_gowri);
        if (nookuIndex == 0)
            tv_nooku_naal.setText("கீழ் நோக்கு நாள்");
        else if (nookuIndex == 1)
            tv_nooku_naal.setText("மேல் நோக்கு நாள்");
        else if (nookuIndex == 2)
            tv_nooku_naal.setText("சம நோக்கு நாள்");

        // Raagu, kuligai and emagandam periods depend only on the weekday, so these tables are
        // indexed by dayOfWeekIndex, not by day of year.
        tv_raagu.setText(raaguArr[dayOfWeekIndex]);
        tv_kuligai.setText(kuligaiArr[dayOfWeekIndex]);
        tv_emakandam.setText(emagandamArr[dayOfWeekIndex]);


        // Every remaining table is indexed by day of year and needs at least dayOfYearIndex + 1
        // entries. A shorter table throws ArrayIndexOutOfBoundsException, which this method does
        // not catch.
        tv_tamil_month_caption.setText(tamilMonthCaptionArr[diffDays]);
        tv_thithe.setText(thithiArr[diffDays]);
        tv_nachathiram.setText(nachathiramArr[diffDays]);
        tv_yogam.setText(yogamArr[diffDays]);
        tv_chandrastamam.setText(chandrastamArr[diffDays]);
        tv_maasham.setText(meshamArr[diffDays]);
        tv_reshabam.setText(rishabamArr[diffDays]);
        tv_methunam.setText(mithunamArr[diffDays]);
        tv_kadagam.setText(kadagamArr[diffDays]);
        tv_lion.setText(lionArr[diffDays]);
        tv_kanni.setText(kaniArr[diffDays]);
        tv_thuulam.setText(thulamArr[diffDays]);
        tv_veruchugam.setText(viruchiArr[diffDays]);
        tv_dhanusu.setText(danushArr[diffDays]);
        tv_magaram.setText(magaramArr[diffDays]);
        tv_kumbaam.setText(kumbamArr[diffDays]);
        tv_fish.setText(fishArr[diffDays]);
        tv_kocharam_c1.setText(kochC1Arr[diffDays]);
        tv_kocharam_c2.setText(kochC2Arr[diffDays]);
        tv_kocharam_c3.setText(kochC3Arr[diffDays]);
        tv_kocharam_c4.setText(kochC4Arr[diffDays]);
        tv_kocharam_c5.setText(kochC5Arr[diffDays]);
        tv_kocharam_c6.setText(kochC6Arr[diffDays]);
        tv_kocharam_c7.setText(kochC7Arr[diffDays]);
        tv_kocharam_c8.setText(kochC8Arr[diffDays]);
        tv_kocharam_c9.setText(kochC9Arr[diffDays]);
        tv_kocharam_c10.setText(kochC10Arr[diffDays]);
        tv_kocharam_c11.setText(kochC11Arr[diffDays]);
        tv_kocharam_c12.setText(kochC12Arr[diffDays]);

        tv_kocharam_m1.setText(kochM1Arr[diffDays]);
        tv_kocharam_m2.setText(kochM2Arr[diffDays]);
        tv_kocharam_m3.setText(kochM3Arr[diffDays]);
        tv_kocharam_m4.setText(kochM4Arr[diffDays]);
        tv_kocharam_m5.setText(kochM5Arr[diffDays]);
        // Runs last and catches its own exceptions, so a bad flag table cannot undo the labels
        // already set above.
        updateImageData(diffDays);
    }

    /**
     * Looks up the day's entry (indexVal 0 gives key "1"), splits it on commas into sixteen slots,
     * and splits each slot on a pipe into a name and a time. If a slot or separator is missing,
     * the exception is caught part way. Labels already written then keep the new day's values and
     * the rest keep the old day's values.
     */
    public void getJsonData(int indexVal) {
        // panchangam keys start at 1, day-of-year index starts at 0
        int finalIndex = indexVal + 1;
        try {
            jsonStr = (String) jsonPanchangamObj.get(finalIndex + "");
            splitArr = jsonStr.split(",");
            // The pipe is escaped because String.split takes a regular expression, and an
            // unescaped pipe would match the empty string and split between every character.
            tv_mrng_name_1.setText(splitArr[0].split("\\|")[0]);
            tv_mrng_name_1.setTextColor(AppUtils.getColor(DayViewActivity.this, colorChange(tv_mrng_name_1)));

            tv_mrng_name_2.setText(splitArr[1].split("\\|")[0]);
            tv_mrng_name_2.setTextColor(AppUtils.getColor(DayViewActivity.this, colorChange(tv_mrng_name_2)));

            tv_mrng_name_3.setText(splitArr[2].split("\\|")[0]);
            tv_mrng_name_3.setTextColor(AppUtils.getColor(DayViewActivity.this, colorChange(tv_mrng_name_3)));

            tv_mrng_name_4.setText(splitArr[3].split("\\|")[0]);
            tv_mrng_name_4.setTextColor(AppUtils.getColor(DayViewActivity.this, colorChange(tv_mrng_name_4)));

            tv_mrng_name_5.setText(splitArr[4].split("\\|")[0]);
            tv_mrng_name_5.setTextColor(AppUtils.getColor(DayViewActivity.this, colorChange(tv_mrng_name_5)));

            tv_mrng_name_6.setText(splitArr[5].split("\\|")[0]);
            tv_mrng_name_6.setTextColor(AppUtils.getColor(DayViewActivity.this, colorChange(tv_mrng_name_6)));

            tv_mrng_name_7.setText(splitArr[6].split("\\|")[0]);
            tv_mrng_name_7.setTextColor(AppUtils.getColor(DayViewActivity.this, colorChange(tv_mrng_name_7)));

            tv_mrng_name_8.setText(splitArr[7].split("\\|")[0]);
            tv_mrng_name_8.setTextColor(AppUtils.getColor(DayViewActivity.this, colorChange(tv_mrng_name_8)));

            // Each time label is coloured from its name label, which already holds the new text,
            // so a time always shares its row name's red or green.
            tv_mrng_time_1.setText(splitArr[0].split("\\|")[1]);
            tv_mrng_time_1.setTextColor(AppUtils.getColor(DayViewActivity.this, colorChange(tv_mrng_name_1)));

            tv_mrng_time_2.setText(splitArr[1].split("\\|")[1]);
            tv_mrng_time_2.setTextColor(AppUtils.getColor(DayViewActivity.this, colorChange(tv_mrng_name_2)));

            tv_mrng_time_3.setText(splitArr[2].split("\\|")[1]);
            tv_mrng_time_3.setTextColor(AppUtils.getColor(DayViewActivity.this, colorChange(tv_mrng_name_3)));

            tv_mrng_time_4.setText(splitArr[3].split("\\|")[1]);
            tv_mrng_time_4.setTextColor(AppUtils.getColor(DayViewActivity.this, colorChange(tv_mrng_name_4)));

            tv_mrng_time_5.setText(splitArr[4].split("\\|")[1]);
            tv_mrng_time_5.setTextColor(AppUtils.getColor(DayViewActivity.this, colorChange(tv_mrng_name_5)));

            tv_mrng_time_6.setText(splitArr[5].split("\\|")[1]);
            tv_mrng_time_6.setTextColor(AppUtils.getColor(DayViewActivity.this, colorChange(tv_mrng_name_6)));

            tv_mrng_time_7.setText(splitArr[6].split("\\|")[1]);
            tv_mrng_time_7.setTextColor(AppUtils.getColor(DayViewActivity.this, colorChange(tv_mrng_name_7)));

            tv_mrng_time_8.setText(splitArr[7].split("\\|")[1]);
            tv_mrng_time_8.setTextColor(AppUtils.getColor(DayViewActivity.this, colorChange(tv_mrng_name_8)));

            // Slots 8 to 15 hold the evening rows in the same name|time form as the morning slots.
            tv_eve_name_1.setText(splitArr[8].split("\\|")[0]);
            tv_eve_name_1.setTextColor(AppUtils.getColor(DayViewActivity.this, colorChange(tv_eve_name_1)));

            tv_eve_name_2.setText(splitArr[9].split("\\|")[0]);
            tv_eve_name_2.setTextColor(AppUtils.getColor(DayViewActivity.this, colorChange(tv_eve_name_2)));

            tv_eve_name_3.setText(splitArr[10].split("\\|")[0]);
            tv_eve_name_3.setTextColor(AppUtils.getColor(DayViewActivity.this, colorChange(tv_eve_name_3)));

            tv_eve_name_4.setText(splitArr[11].split("\\|")[0]);
            tv_eve_name_4.setTextColor(AppUtils.getColor(DayViewActivity.this, colorChange(tv_eve_name_4)));

            tv_eve_name_5.setText(splitArr[12].split("\\|")[0]);
            tv_eve_name_5.setTextColor(AppUtils.getColor(DayViewActivity.this, colorChange(tv_eve_name_5)));

            tv_eve_name_6.setText(splitArr[13].split("\\|")[0]);
            tv_eve_name_6.setTextColor(AppUtils.getColor(DayViewActivity.this, colorChange(tv_eve_name_6)));

            tv_eve_name_7.setText(splitArr[14].split("\\|")[0]);
            tv_eve_name_7.setTextColor(AppUtils.getColor(DayViewActivity.this, colorChange(tv_eve_name_7)));

            tv_eve_name_8.setText(splitArr[15].split("\\|")[0]);
            tv_eve_name_8.setTextColor(AppUtils.getColor(DayViewActivity.this, colorChange(tv_eve_name_8)));


            tv_eve_time_1.setText(splitArr[8].split("\\|")[1]);
            tv_eve_time_1.setTextColor(AppUtils.getColor(DayViewActivity.this, colorChange(tv_eve_name_1)));

            tv_eve_time_2.setText(splitArr[9].split("\\|")[1]);
            tv_eve_time_2.setTextColor(AppUtils.getColor(DayViewActivity.this, colorChange(tv_eve_name_2)));

            tv_eve_time_3.setText(splitArr[10].split("\\|")[1]);
            tv_eve_time_3.setTextColor(AppUtils.getColor(DayViewActivity.this, colorChange(tv_eve_name_3)));

            tv_eve_time_4.setText(splitArr[11].split("\\|")[1]);
            tv_eve_time_4.setTextColor(AppUtils.getColor(DayViewActivity.this, colorChange(tv_eve_name_4)));

            tv_eve_time_5.setText(splitArr[12].split("\\|")[1]);
            tv_eve_time_5.setTextColor(AppUtils.getColor(DayViewActivity.this, colorChange(tv_eve_name_5)));

            tv_eve_time_6.setText(splitArr[13].split("\\|")[1]);
            tv_eve_time_6.setTextColor(AppUtils.getColor(DayViewActivity.this, colorChange(tv_eve_name_6)));

            tv_eve_time_7.setText(splitArr[14].split("\\|")[1]);
            tv_eve_time_7.setTextColor(AppUtils.getColor(DayViewActivity.this, colorChange(tv_eve_name_7)));

            tv_eve_time_8.setText(splitArr[15].split("\\|")[1]);
            tv_eve_time_8.setTextColor(AppUtils.getColor(DayViewActivity.this, colorChange(tv_eve_name_8)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Walks the day's boolean flag tables in a fixed order and shows or hides one icon per flag.
     * sbValue collects the day's event names separated by commas. sbTimeValue collects one line
     * with a time for the few flags that have a time table. Both strings are then written to the
     * viratham labels, or those labels are hidden when empty.
     */
    public final void updateImageData(int diffDays) {
        try {
            StringBuilder sbValue = new StringBuilder(), sbTimeValue = new StringBuilder();
            // The ammBoolArr and pournBoolArr flags have no icon of their own; they only add a
            // name and a timed line.
            if (ammBoolArr[diffDays]) {
                sbValue.append("அமாவாசை, ");
                sbTimeValue.append("அமாவாசை - " + ammArr[diffDays] + "\n");
            }

            if (pournBoolArr[diffDays]) {
                sbValue.append("பௌர்ணமி, ");
                sbTimeValue.append("பௌர்ணமி - " + pournArr[diffDays] + "\n");
            }

            if (keerBoolArr[diffDays]) {
                iv_keerthikai.setVisibility(View.VISIBLE);
                sbValue.append("கிருத்திகை, ");
            } else
                iv_keerthikai.setVisibility(View.GONE);

            if (thiruBoolArr[diffDays]) {
                iv_thiruvona.setVisibility(View.VISIBLE);
                sbValue.append("திருவோணம், ");
            } else
                iv_thiruvona.setVisibility(View.GONE);

            if (ekaBoolArr[diffDays]) {
                iv_ekadasi.setVisibility(View.VISIBLE);
                sbValue.append("ஏகாதசி, ");
            } else
                iv_ekadasi.setVisibility(View.GONE);

            if (sastiBoolArr[diffDays]) {
                iv_shasti.setVisibility(View.VISIBLE);
                sbValue.append("சஷ்டி, ");
            } else
                iv_shasti.setVisibility(View.GONE);
            if (sangadaBoolArr[diffDays]) {
                iv_sankatahara_chaturti.setVisibility(View.VISIBLE);
                sbValue.append("சங்கடஹர சதுர்த்தி, ");
            } else
                iv_sankatahara_chaturti.setVisibility(View.GONE);
            if (sivaBoolArr[diffDays]) {
                iv_shivaratri.setVisibility(View.VISIBLE);
                sbValue.append("சிவராத்திரி, ");
            } else
                iv_shivaratri.setVisibility(View.GONE);
            if (prathosBoolArr[diffDays]) {
                iv_pirathoosam.setVisibility(View.VISIBLE);
                sbValue.append("பிரதோஷம், ");
            } else
                iv_pirathoosam.setVisibility(View.GONE);
            if (sathurthiBoolArr[diffDays]) {
                iv_chaturthi.setVisibility(View.VISIBLE);
                sbValue.append("சதுர்த்தி, ");
            } else
                iv_chaturthi.setVisibility(View.GONE);
            if (subBoolArr[diffDays]) {
                iv_suba_muguratham.setVisibility(View.VISIBLE);
                sbValue.append("சுபமுகூர்த்தம் , ");
            } else
                iv_suba_muguratham.setVisibility(View.GONE);
            if (astamiBoolArr[diffDays]) {
                iv_astami.setVisibility(View.VISIBLE);
                sbValue.append("அஷ்டமி , ");
                sbTimeValue.append("அஷ்டமி - " + astamiArr[diffDays] + "\n");
            } else
                iv_astami.setVisibility(View.GONE);

            // theiBoolArr shares iv_astami with astamiBoolArr. The else-if keeps the icon visible
            // when only astamiBoolArr is set. Astami true and thei false gives visible, false and
            // true gives visible, and only false with false hides it.
            if (theiBoolArr[diffDays]) {
                iv_astami.setVisibility(View.VISIBLE);
                sbValue.append("தேய்பிறை அஷ்டமி , ");
            } else if (!astamiBoolArr[diffDays])
                iv_astami.setVisibility(View.GONE);

            if (navamiBoolArr[diffDays]) {
                iv_navami.setVisibility(View.VISIBLE);
                sbValue.append("நவமி , ");
                sbTimeValue.append("நவமி - " + navamiArr[diffDays] + "\n");
            } else
                iv_navami.setVisibility(View.GONE);
            if (thasamiBoolArr[diffDays]) {
                iv_thasami.setVisibility(View.VISIBLE);
                sbValue.append("தசமி , ");
                sbTimeValue.append("தசமி - " + thasamiArr[diffDays] + "\n");
            } else
                iv_thasami.setVisibility(View.GONE);

            if (kariBoolArr[diffDays]) {
                iv_kari_nal.setVisibility(View.VISIBLE);
                sbValue.append("கரி நாள், ");
            } else
                iv_kari_nal.setVisibility(View.GONE);


            if (chandraBoolArr[diffDays]) {
                iv_chandhira_tharisanam.setVisibility(View.VISIBLE);
                sbValue.append("சந்திர தரிசனம், ");
            } else
                iv_chandhira_tharisanam.setVisibility(View.GONE);


            // The religious and government flags append that day's text from a per-day table
            // instead of a fixed name.
            if (hinduBoolArr[diffDays]) {
                iv_hindu.setVisibility(View.VISIBLE);
                sbValue.append(hinduArr[diffDays] + ", ");
            } else
                iv_hindu.setVisibility(View.GONE);

            if (muslimBoolArr[diffDays]) {
                iv_muslim.setVisibility(View.VISIBLE);
                sbValue.append(muslimArr[diffDays] + ", ");
            } else
                iv_muslim.setVisibility(View.GONE);

            if (christBoolArr[diffDays]) {
                iv_christian.setVisibility(View.VISIBLE);
                sbValue.append(christArr[diffDays] + ", ");
            } else
                iv_christian.setVisibility(View.GONE);

            if (govtBoolArr[diffDays]) {
                iv_government.setVisibility(View.VISIBLE);
                sbValue.append(govtArr[diffDays] + ", ");
            } else
                iv_government.setVisibility(View.GONE);

            // Every append to sbValue ends in a comma and a space, so removing the last two
            // characters drops just the final separator. For example, "A, B, " becomes "A, B".
            if (sbValue.toString().trim().length() > 0) {
                String str = sbValue.substring(0, sbValue.length() - 2);
                tv_viratham_home.setVisibility(View.VISIBLE);
                tv_viratham_home.setText(str);
            } else
                tv_viratham_home.setVisibility(View.GONE);
            // Each timed entry ends with a newline, so dropping one character removes only the
            // trailing line break.
            if (sbTimeValue.toString().trim().length() > 0) {
                String strTimeRange = sbTimeValue.substring(0, sbTimeValue.length() - 1);
                tv_viratham_time_range.setVisibility(View.VISIBLE);
                tv_viratham_time_range.setText(strTimeRange);
            } else {
                tv_viratham_time_range.setVisibility(View.GONE);
            }
            // moonPhaseArr holds drawable resource ids, one per day, and the icon is made visible
            // on every successful pass.
            iv_moon_phase.setVisibility(View.VISIBLE);
            iv_moon_phase.setImageResource(moonPhaseArr[diffDays]);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Returns a colour resource id, not a colour value; callers resolve it through
     * AppUtils.getColor. The label text is trimmed before the exact match against arrString.
     */
    public final int colorChange(TextView textView) {
        if (Arrays.asList(arrString).contains(textView.getText().toString().trim()))
            return R.color.red;
        else
            return R.color.green;
    }

    /**
     * The steps run in order: layout, banner ad, view binding, date from the intent, asset
     * loading, then the interstitial. The views must be bound before BackgroundTask is started,
     * because its onPostExecute writes to them on the main thread.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.form_day_view);

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);
        // Keeps the banner visible only while an ad is loaded or opened, and hides it after a
        // failure, a close or leaving the app.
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

        tv_chandrastamam = findViewById(R.id.tv_chandrastamam);
        tv_thithe = findViewById(R.id.tv_thithe);
        tv_nachathiram = findViewById(R.id.tv_nachathiram);
        tv_tamil_month_caption = findViewById(R.id.tv_tamil_month_caption);
        tv_yogam = findViewById(R.id.tv_yogam);
        tv_emakandam = findViewById(R.id.tv_emakandam);
        tv_evening_time = findViewById(R.id.tv_evening_time);
        tv_morning_time = findViewById(R.id.tv_morning_time);
        tv_kuligai = findViewById(R.id.tv_kuligai);
        tv_raagu = findViewById(R.id.tv_raagu);
        tv_dhanusu = findViewById(R.id.tv_dhanusu);
        tv_fish = findViewById(R.id.tv_fish);
        tv_lion = findViewById(R.id.tv_lion);
        datePickerTimeline = findViewById(R.id.datePickerTimeline);
        tv_thuulam = findViewById(R.id.tv_thuulam);
        tv_veruchugam = findViewById(R.id.tv_veruchugam);
        tv_kumbaam = findViewById(R.id.tv_kumbaam);
        tv_magaram = findViewById(R.id.tv_magaram);
        tv_maasham = findViewById(R.id.tv_maasham);
        tv_kanni = findViewById(R.id.tv_kanni);
        tv_kadagam = findViewById(R.id.tv_kadagam);
        tv_reshabam = findViewById(R.id.tv_reshabam);
        tv_methunam = findViewById(R.id.tv_methunam);
        tv_sooranam = findViewById(R.id.tv_sooranam);
        tv_soolam = findViewById(R.id.tv_soolam);
        tv_parigaram = findViewById(R.id.tv_parigaram);
        tv_nooku_naal = findViewById(R.id.tv_nooku_naal);
        tv_gowri = findViewById(R.id.tv_gowri);
        tv_vishesham = findViewById(R.id.tv_vishesham);
        tv_sun_rise = findViewById(R.id.tv_sun_rise);
        tv_tamil_proverbs = findViewById(R.id.tv_tamil_proverbs);
        tv_date = findViewById(R.id.tv_date);
        tv_month_name = findViewById(R.id.tv_month_name);
        tv_year_name = findViewById(R.id.tv_year_name);
        tv_kocharam_c1 = findViewById(R.id.tv_kocharam_c1);
        tv_kocharam_c2 = findViewById(R.id.tv_kocharam_c2);
        tv_kocharam_c3 = findViewById(R.id.tv_kocharam_c3);
        tv_kocharam_c4 = findViewById(R.id.tv_kocharam_c4);
        tv_kocharam_c5 = findViewById(R.id.tv_kocharam_c5);
        tv_kocharam_c6 = findViewById(R.id.tv_kocharam_c6);

        tv_kocharam_c7 = findViewById(R.id.tv_kocharam_c7);
        tv_kocharam_c8 = findViewById(R.id.tv_kocharam_c8);
        tv_kocharam_c9 = findViewById(R.id.tv_kocharam_c9);
        tv_kocharam_c10 = findViewById(R.id.tv_kocharam_c10);
        tv_kocharam_c11 = findViewById(R.id.tv_kocharam_c11);
        tv_kocharam_c12 = findViewById(R.id.tv_kocharam_c12);
        tv_kocharam_m1 = findViewById(R.id.tv_kocharam_m1);
        tv_kocharam_m2 = findViewById(R.id.tv_kocharam_m2);
        tv_kocharam_m3 = findViewById(R.id.tv_kocharam_m3);
        tv_kocharam_m4 = findViewById(R.id.tv_kocharam_m4);
        tv_kocharam_m5 = findViewById(R.id.tv_kocharam_m5);
        sv_day_view = findViewById(R.id.sv_day_view);
        tv_viratham_home = findViewById(R.id.tv_viratham_home);
        tv_viratham_time_range = findViewById(R.id.tv_viratham_time_range);

        iv_keerthikai = findViewById(R.id.iv_keerthikai);
        iv_thiruvona = findViewById(R.id.iv_thiruvona);
        iv_ekadasi = findViewById(R.id.iv_ekadasi);
        iv_shasti = findViewById(R.id.iv_shasti);
        iv_sankatahara_chaturti = findViewById(R.id.iv_sankatahara_chaturti);
        iv_shivaratri = findViewById(R.id.iv_shivaratri);
        iv_pirathoosam = findViewById(R.id.iv_pirathoosam);
        iv_chaturthi = findViewById(R.id.iv_chaturthi);
        iv_suba_muguratham = findViewById(R.id.iv_suba_muguratham);
        iv_astami = findViewById(R.id.iv_astami);
        iv_navami = findViewById(R.id.iv_navami);
        iv_kari_nal = findViewById(R.id.iv_kari_nal);
        iv_hindu = findViewById(R.id.iv_hindu);
        iv_muslim = findViewById(R.id.iv_muslim);
        iv_christian = findViewById(R.id.iv_christian);
        iv_government = findViewById(R.id.iv_government);
        iv_moon_phase = findViewById(R.id.iv_moon_phase);
        iv_thasami = findViewById(R.id.iv_thasami);
        iv_chandhira_tharisanam = findViewById(R.id.iv_chandhira_tharisanam);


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


        tv_healthtips = findViewById(R.id.tv_healthtips);

        // Extras are keyed by string resources and default to 0 when absent.
        month = (getIntent().getIntExtra(getString(R.string.month), 0));
        day = (getIntent().getIntExtra(getString(R.string.day), 0));
        year = (getIntent().getIntExtra(getString(R.string.year), 0));
        cal1 = Calendar.getInstance();
        // When all three extras are 0, cal1 stays at the current date. Otherwise all three values
        // are applied together; for example, month 2, day 15 sets 15 March of the given year.
        if (month != 0 || day != 0 || year != 0)
            cal1.set(year, month, day);
        // The timeline shows the chosen date right away, before the assets are loaded and the
        // labels are filled.
        datePickerTimeline.setActiveDate(cal1);
        // Reads and parses the JSON assets on a worker thread. The first screen fill happens in
        // its onPostExecute, on the main thread.
        BackgroundTask backgroundTask = new BackgroundTask();
        backgroundTask.execute();

        // isAdLoaded is set by the listener when the interstitial finishes loading. The delayed
        // runnable below checks it before showing the ad.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_id));
        AdRequest adRequest1 = new AdRequest.Builder()
                .build();
        interstitialAd.loadAd(adRequest1);
        interstitialAd.setAdListener(new AdListener() {
            public void onAdLoaded() {
                isAdLoaded = true;
            }
        });
        // Fires 120000 ms (two minutes) after creation and shows the interstitial only if it has
        // loaded by then. onDestroy removes this pending post.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isAdLoaded) {
                    showInterstitial();
                }
            }
        }, 120000);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending callback and message on this handler, including the
        // delayed interstitial runnable.
        handler.removeCallbacksAndMessages(null);
        if (mAdView != null) {
            mAdView.destroy();
        }

    }

    @Override
    public void onResume() {
        // The banner is resumed before super.onResume and paused before super.onPause, mirroring
        // each other.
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

    InterstitialAd interstitialAd = null;
    /**
     * Created when the activity object is constructed, so it posts to the main thread's looper,
     * where the activity is built.
     */
    Handler handler = new Handler();
    boolean isAdLoaded = false;

    /**
     * Checks the ad's own loaded state again before calling show.
     */
    private void showInterstitial() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }


    /**
     * doInBackground reads the panchangam asset and then the proverbs asset and parses each into a
     * JSONObject. onPostExecute, on the main thread, computes the indexes, fills the screen and
     * attaches the timeline listener.
     */
    public class BackgroundTask extends AsyncTask<Void, Void, Void> {
        @Override
        public Void doInBackground(Void... params) {
            String json;
            try {
                InputStream is = getAssets().open("panchangam_2021.json");
                // Each asset is read whole into one byte array sized from available() and decoded
                // as UTF-8.
                int size = is.available();
                byte[] buffer = new byte[size];
                is.read(buffer);
                is.close();
                json = new String(buffer, "UTF-8");
            } catch (Exception ex) {
                ex.printStackTrace();
                // A failed read leaves json null, and parsing it below then throws, which the
                // outer catch absorbs.
                json = null;
            }
            // The proverbs asset is read inside this try after the panchangam parse. If the
            // panchangam text fails to parse, the proverbs are never loaded, and both objects stay
            // null.
            try {
                jsonPanchangamObj = new JSONObject(json);

                String json_1;
                try {
                    InputStream is_1 = getAssets().open("all_proverbs.json");
                    int size_1 = is_1.available();
                    byte[] buffer_1 = new byte[size_1];
                    is_1.read(buffer_1);
                    is_1.close();
                    json_1 = new String(buffer_1, "UTF-8");
                } catch (Exception ex) {
                    ex.printStackTrace();
                    json_1 = null;
                }
                jsonProvObject = new JSONObject(json_1);
            } catch (Exception e) {
                // parse failures leave the JSON objects unset
            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            try {
                // Uses the same index derivation as the date listeners, applied to the cal1 that
                // onCreate set from the intent or left at the current date.
                dayOfYearIndex = cal1.get(Calendar.DAY_OF_YEAR) - 1;
                engMonthIndex = cal1.get(Calendar.MONTH);
                dayOfWeekIndex = cal1.get(Calendar.DAY_OF_WEEK) - 1;
                updateData(dayOfYearIndex);
                getJsonData(dayOfYearIndex);
                tv_tamil_proverbs.setText((String) jsonProvObject.get(dayOfYearIndex + ""));
                // Each selection builds a fresh calendar from the timeline's zero-based month and
                // refreshes the screen. Errors are caught per selection, so one bad date does not
                // stop later ones.
                datePickerTimeline.setOnDateSelectedListener(new OnDateSelectedListener() {
                    @Override
                    public void onDateSelected(int year, int month, int day, int dayOfWeek) {
                        try {
                            cal1 = new GregorianCalendar(year, month, day);
                            engMonthIndex = cal1.get(Calendar.MONTH);
                            dayOfWeekIndex = cal1.get(Calendar.DAY_OF_WEEK) - 1;
                            dayOfYearIndex = cal1.get(Calendar.DAY_OF_YEAR) - 1;
                            updateData(dayOfYearIndex);
                            getJsonData(dayOfYearIndex);
                            tv_tamil_proverbs.setText((String) jsonProvObject.get(dayOfYearIndex + ""));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Selecting a disabled date changes nothing on this screen.
                    @Override
                    public void onDisabledDateSelected(int year, int month, int day, int dayOfWeek, boolean isDisabled) {

                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
