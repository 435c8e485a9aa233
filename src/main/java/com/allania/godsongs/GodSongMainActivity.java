/*
 * Shows a Tamil calendar home screen for one date and opens the app's other screens. onCreate
 * finds the views, seeds the shared calendar, position and dayPos fields from today, and calls
 * updateData with the zero-based day of year. updateData fills the date texts and passes the same
 * index to updateImageIcon, which shows or hides the day's icons and builds the observance and
 * time lines. The per-day text, flags, times and icon resources come from arrays reached through
 * the implemented interfaces, and all are indexed by that day-of-year value. The date picker
 * repeats the same field update and refresh for a chosen date; the other handlers start
 * activities, some through choice dialogs that pass a string extra.
 */
package com.allania.godsongs;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.kila.apprater_dialog.lars.AppRater;
import com.allania.godsongs.ui.AathichudiActivity;
import com.allania.godsongs.ui.DailyRasiPalanActivity;
import com.allania.godsongs.ui.DayViewActivity;
import com.allania.godsongs.ui.HolidayActivity;
import com.allania.godsongs.ui.LizardActivity;
import com.allania.godsongs.ui.ManaiAdiActivity;
import com.allania.godsongs.ui.MonthViewActivity;
import com.allania.godsongs.ui.MusicPlayerActivity;
import com.allania.godsongs.ui.NamesShowActivity;
import com.allania.godsongs.ui.PanchangamActivity;
import com.allania.godsongs.ui.PoruthamHomeActivity;
import com.allania.godsongs.ui.SubaMugurthaactivity;
import com.allania.godsongs.ui.ThirukkuralActivity;
import com.allania.godsongs.ui.VirthaActivity;
import com.allania.godsongs.utils.All;
import com.allania.godsongs.utils.CalendarUtils;
import com.allania.godsongs.utils.KocheUtils;
import com.allania.godsongs.utils.RasiUtils;
import com.allania.godsongs.utils.VirathamUtils;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Arrays such as engMonthArr, ammBoolArr and moonPhaseArr are used unqualified, so they are
 * reached through the interfaces implemented here.
 */
public class GodSongMainActivity extends AppCompatActivity implements All, VirathamUtils, KocheUtils, RasiUtils {

    /**
     * Holds the date on screen. updateData reads it for the formatted date text, so it must be set
     * before the first refresh; onCalendar replaces it.
     */
    public Calendar calendar;
    /**
     * position is the zero-based month (0 for January to 11 for December) and indexes engMonthArr.
     * dayPos is DAY_OF_WEEK minus one (0 for Sunday to 6 for Saturday) and indexes tamilDayArr.
     * Both must be set to match calendar before updateData runs.
     */
    public int dayPos = 0, position = 0;
    /**
     * Text views bound in intializeView; they are null until it runs, so no refresh may come
     * earlier.
     */
    public TextView tv_date, tv_month_name, tv_tamil_month_name, tv_mu_month_name, tv_viratham_home, tv_viratham_time_range, tv_highlight, tv_health_tips, tv_home_nalla_neram;
    /**
     * Icon views for the day's observances and holidays; updateImageIcon sets their visibility and
     * tint on every refresh.
     */
    public ImageView iv_keerthikai, iv_thiruvona, iv_ekadasi, iv_shasti, iv_sankatahara_chaturti, iv_shivaratri, iv_pirathoosam, iv_chaturthi,
            iv_suba_muguratham, iv_astami, iv_navami, iv_kari_nal,iv_thasami,
            iv_hindu, iv_muslim, iv_christian, iv_government, iv_chandhira_tharisanam, iv_moon_phase;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_god_main);
        // Sets up the rating prompt with Tamil labels, a one-day wait and a three-launch count;
        // appLaunched records this launch against those limits.
        new AppRater.DefaultBuilder(this, getPackageName())
                .showDefault()
                .daysToWait(1)
                .timesToLaunch(3)
                .title("வணக்கம்")
                .message("எங்களது ஆப் உங்களுக்கு பிடித்திருந்தால் லைக் செய்யவும்,உங்களது கருத்துக்களை பதிவிடவும்.நன்றி ")
                .notNowButton("பிறகு")
                .neverButton("இல்லை ")
                .rateButton("சரி")
                .appLaunched();
        // Must follow setContentView, because findViewById only finds views once the layout is
        // inflated.
        intializeView();
    }

    private void intializeView() {
        tv_date = findViewById(R.id.tv_date);
        tv_month_name = findViewById(R.id.tv_month_name);
        tv_tamil_month_name = findViewById(R.id.tv_tamil_month_name);
        tv_mu_month_name = findViewById(R.id.tv_mu_month_name);
        tv_viratham_home = findViewById(R.id.tv_viratham_home);
        tv_viratham_time_range = findViewById(R.id.tv_viratham_time_range);
        tv_highlight = findViewById(R.id.tv_highlight);
        tv_health_tips = findViewById(R.id.tv_health_tips);
        tv_home_nalla_neram = findViewById(R.id.tv_home_nalla_neram);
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
        // A new GregorianCalendar holds the current moment in the default time zone, so the first
        // screen shows today.
        calendar = new GregorianCalendar();
        position = calendar.get(Calendar.MONTH);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday. For a Wednesday, 4 - 1 gives
        // dayPos 3.
        dayPos = (calendar.get(Calendar.DAY_OF_WEEK) - 1);
        // DAY_OF_YEAR is one-based, so 1 February gives 32 and index 31. Only the day of the year
        // is used, so a leap year shifts later dates: 1 March is index 59 in a common year and 60
        // in a leap year.
        updateData(calendar.get(Calendar.DAY_OF_YEAR) - 1);
    }

    /**
     * Fills every date-dependent view for index dy, using position and dayPos for the month and
     * weekday labels. dy must be in range for every per-day array. Unlike updateImageIcon, this
     * method has no exception guard, so a bad index here reaches the caller.
     */
    public final void updateData(int dy) {
        // Passes a prefix builder such as the month name plus " - " and the weekday text to the
        // helper, which writes the result into tv_month_name.
        CalendarUtils.appendStringWithText(new StringBuilder().append(engMonthArr[position]).append(" - "), tamilDayArr[dayPos], tv_month_name);
        String date = CalendarUtils.calendarFormat(calendar);
        tv_date.setText(date);
        // The Tamil month and Islamic month labels are looked up by the day-of-year index, not by
        // the month in position.
        CalendarUtils.appendStringWithText(new StringBuilder().append(tamilMonthArr[dy]).append(" - "), tamilMonthDayArr[dy], tv_tamil_month_name);
        CalendarUtils.appendStringWithText(new StringBuilder().append(jamathArr[dy]).append(" - "), jamathDayArr[dy], tv_mu_month_name);
        tv_highlight.setText(festiveArr[dy]);
        tv_health_tips.setText(healthTipArr[dy]);
        // Builds one line with the day's morning and evening good-time entries, taken from
        // morTimeArr and eveTimeArr at the same index.
        tv_home_nalla_neram.setText(CalendarUtils.appendString("நல்ல நேரம் : காலை - ").append(morTimeArr[dy]).append(" மாலை :").append(eveTimeArr[dy]).toString());
        // Runs last, after the plain text views are set, so an exception inside it leaves those
        // texts already updated.
        updateImageIcon(dy);
    }

    /**
     * Updates icons and two summary texts for index pos. stringBuilder collects observance names,
     * each followed by ", ". timeBuilder collects lines of the form name - time, each ending in a
     * newline. Any exception is caught at the end, which can leave the screen half updated.
     */
    public final void updateImageIcon(int pos) {
        try {
            StringBuilder stringBuilder = new StringBuilder(), timeBuilder = new StringBuilder();
            // The ammBoolArr and pournBoolArr flags have no icon: they only add a name and a time
            // line.
            if (ammBoolArr[pos]) {
                stringBuilder.append("அமாவாசை, ");
                timeBuilder.append("அமாவாசை - " + ammHomeArr[pos] + "\n");
            }
            if (pournBoolArr[pos]) {
                stringBuilder.append("பௌர்ணமி, ");
                timeBuilder.append("பௌர்ணமி - " + pournArr[pos] + "\n");
            }
            if (keerBoolArr[pos]) {
                iv_keerthikai.setVisibility(View.VISIBLE);
                stringBuilder.append("கிருத்திகை, ");
            } else iv_keerthikai.setVisibility(View.GONE);
            // The white SRC_IN tint is applied whether the icon is shown or hidden, so it is
            // already in place when a later date makes the icon visible.
            iv_keerthikai.setColorFilter(ContextCompat.getColor(this, R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
            if (thiruBoolArr[pos]) {
                iv_thiruvona.setVisibility(View.VISIBLE);
                stringBuilder.append("திருவோணம், ");
            } else
                iv_thiruvona.setVisibility(View.GONE);
            iv_thiruvona.setColorFilter(ContextCompat.getColor(this, R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
            if (ekaBoolArr[pos]) {
                iv_ekadasi.setVisibility(View.VISIBLE);
                stringBuilder.append("ஏகாதசி, ");
            } else
                iv_ekadasi.setVisibility(View.GONE);
            iv_ekadasi.setColorFilter(ContextCompat.getColor(this, R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
            if (sastiBoolArr[pos]) {
                iv_shasti.setVisibility(View.VISIBLE);
                stringBuilder.append("சஷ்டி, ");
            } else iv_shasti.setVisibility(View.GONE);
            iv_shasti.setColorFilter(ContextCompat.getColor(this, R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
            if (sangadaBoolArr[pos]) {
                iv_sankatahara_chaturti.setVisibility(View.VISIBLE);
                stringBuilder.append("சங்கடஹர சதுர்த்தி, ");
            } else iv_sankatahara_chaturti.setVisibility(View.GONE);
            iv_sankatahara_chaturti.setColorFilter(ContextCompat.getColor(this, R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
            if (sivaBoolArr[pos]) {
                iv_shivaratri.setVisibility(View.VISIBLE);
                stringBuilder.append("சிவராத்திரி, ");
            } else iv_shivaratri.setVisibility(View.GONE);
            iv_shivaratri.setColorFilter(ContextCompat.getColor(this, R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
            if (piraBoolArr[pos]) {
                iv_pirathoosam.setVisibility(View.VISIBLE);
                stringBuilder.append("பிரதோஷம், ");
            } else
                iv_pirathoosam.setVisibility(View.GONE);
            iv_pirathoosam.setColorFilter(ContextCompat.getColor(this, R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
            if (sathurthiBoolArr[pos]) {
                iv_chaturthi.setVisibility(View.VISIBLE);
                stringBuilder.append("சதுர்த்தி, ");
            } else iv_chaturthi.setVisibility(View.GONE);
            iv_chaturthi.setColorFilter(ContextCompat.getColor(this, R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
            if (subaBoolArr[pos]) {
                iv_suba_muguratham.setVisibility(View.VISIBLE);
                stringBuilder.append("சுபமுகூர்த்தம் , ");
            } else
                iv_suba_muguratham.setVisibility(View.GONE);
            iv_suba_muguratham.setColorFilter(ContextCompat.getColor(this, R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
            if (astamiBoolArr[pos]) {
                iv_astami.setVisibility(View.VISIBLE);
                stringBuilder.append("அஷ்டமி , ");
                timeBuilder.append("அஷ்டமி - " + astamiArr[pos] + "\n");
            } else iv_astami.setVisibility(View.GONE);
            iv_astami.setColorFilter(ContextCompat.getColor(this, R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
            // theiBoolArr shares iv_astami with astamiBoolArr. The else-if hides the icon only
            // when neither flag is set; a plain else would hide an icon that the astami check just
            // showed. This check must therefore stay after that one.
            if (theiBoolArr[pos]) {
                iv_astami.setVisibility(View.VISIBLE);
                stringBuilder.append("தேய்பிறை அஷ்டமி , ");
            } else if (!astamiBoolArr[pos])
                iv_astami.setVisibility(View.GONE);
            iv_astami.setColorFilter(ContextCompat.getColor(this, R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
            if (navamiBoolArr[pos]) {
                iv_navami.setVisibility(View.VISIBLE);
                stringBuilder.append("நவமி , ");
                timeBuilder.append("நவமி - " + navamiArr[pos] + "\n");
            } else
                iv_navami.setVisibility(View.GONE);
            iv_navami.setColorFilter(ContextCompat.getColor(this, R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
            if (thasamiBoolArr[pos]) {
                iv_thasami.setVisibility(View.VISIBLE);
                stringBuilder.append("தசமி , ");
                timeBuilder.append("தசமி - " + thasamiArr[pos] + "\n");
            } else
                iv_thasami.setVisibility(View.GONE);
            iv_thasami.setColorFilter(ContextCompat.getColor(this, R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
            if (kariBoolArr[pos]) {
                iv_kari_nal.setVisibility(View.VISIBLE);
                stringBuilder.append("கரி நாள், ");
            } else
                iv_kari_nal.setVisibility(View.GONE);
            iv_kari_nal.setColorFilter(ContextCompat.getColor(this, R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
            if (chandraBoolArr[pos]) {
                iv_chandhira_tharisanam.setVisibility(View.VISIBLE);
                stringBuilder.append("சந்திர தரிசனம், ");
            } else iv_chandhira_tharisanam.setVisibility(View.GONE);
            iv_chandhira_tharisanam.setColorFilter(ContextCompat.getColor(this, R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
            // The saniBoolArr flag adds only text: no icon and no time line.
            if (saniBoolArr[pos]) {
                stringBuilder.append("சனி பிரதோஷம், ");
            }
            // Holiday entries append the day's name from the matching array rather than a fixed
            // label.
            if (hinduBoolArr[pos]) {
                iv_hindu.setVisibility(View.VISIBLE);
                stringBuilder.append(hinduArr[pos]).append(", ");
            } else iv_hindu.setVisibility(View.GONE);
            iv_hindu.setColorFilter(ContextCompat.getColor(this, R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
            if (muslimBoolArr[pos]) {
                iv_muslim.setVisibility(View.VISIBLE);
                stringBuilder.append(muslimArr[pos]).append(", ");
            } else iv_muslim.setVisibility(View.GONE);
            iv_muslim.setColorFilter(ContextCompat.getColor(this, R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
            if (christBoolArr[pos]) {
                iv_christian.setVisibility(View.VISIBLE);
                stringBuilder.append(christArr[pos]).append(", ");
            } else iv_christian.setVisibility(View.GONE);
            iv_christian.setColorFilter(ContextCompat.getColor(this, R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
            if (govtBoolArr[pos]) {
                iv_government.setVisibility(View.VISIBLE);
                stringBuilder.append(govtArr[pos]).append(", ");
            } else iv_government.setVisibility(View.GONE);
            iv_government.setColorFilter(ContextCompat.getColor(this, R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
            // Each entry ends in two characters, ", ", so cutting two characters drops the
            // trailing separator. For example "A, B, " becomes "A, B". When nothing was appended,
            // the text view is hidden rather than left empty.
            if (stringBuilder.toString().trim().length() > 0) {
                String str = stringBuilder.substring(0, stringBuilder.length() - 2);
                tv_viratham_home.setVisibility(View.VISIBLE);
                tv_viratham_home.setText(str);
            } else
                tv_viratham_home.setVisibility(View.GONE);
            // Time lines each end with one newline, so cutting a single character removes only the
            // last line break.
            if (timeBuilder.toString().trim().length() > 0) {
                String str = timeBuilder.substring(0, timeBuilder.length() - 1);
                tv_viratham_time_range.setVisibility(View.VISIBLE);
                tv_viratham_time_range.setText(str);
            } else
                tv_viratham_time_range.setVisibility(View.GONE);
            // The moon phase icon is shown on every date. moonPhaseArr holds drawable resource ids
            // indexed the same way as the flags.
            iv_moon_phase.setVisibility(View.VISIBLE);
            iv_moon_phase.setImageResource(moonPhaseArr[pos]);
            iv_moon_phase.setColorFilter(ContextCompat.getColor(this, R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Public no-return handlers that take a View, like this one, have the signature the platform
     * requires for click handlers named in a layout's onClick attribute. No code shown here calls
     * them directly.
     */
    public void onLyrics(View view) {
        Intent lyricIntent = new Intent(this, TitleActivity.class);
        // The content address and the screen title go in as extras whose keys are the string
        // resources msgUrl and title. The target activity has to read them with the same keys.
        lyricIntent.putExtra(getString(R.string.msgUrl), "https://content.example/songs/master/slogam.json");
        lyricIntent.putExtra(getString(R.string.title), "பக்தி ஸ்லோகங்கள்");
        startActivity(lyricIntent);
    }

    public void onSongs(View view) {
        startActivity(new Intent(this, MusicPlayerActivity.class));
    }

    public void onViratham(View view) {
        // Same extra keys as onLyrics, so both target activities can read the address and title
        // the same way.
        Intent viranathIntent = new Intent(this, VirathaPalanTitleActivity.class);
        viranathIntent.putExtra(getString(R.string.msgUrl), "https://content.example/songs/master/viratham.json");
        viranathIntent.putExtra(getString(R.string.title), "விரத சிறப்புகள்");
        startActivity(viranathIntent);
    }

    public void onRasi(View view) {
        startActivity(new Intent(this, DailyRasiPalanActivity.class));
    }

    public void onMrg(View view) {
        startActivity(new Intent(this, PoruthamHomeActivity.class));
    }

    public void onManayadi(View view) {
        startActivity(new Intent(this, ManaiAdiActivity.class));
    }

    public void onThirukkural(View view) {
        startActivity(new Intent(this, ThirukkuralActivity.class));
    }

    public void onAathichudi(View view) {
        startActivity(new Intent(this, AathichudiActivity.class));
    }

    public void onLizard(View view) {
        startActivity(new Intent(this, LizardActivity.class));
    }

    public void onBabyNames(View view) {
        // NamesShowActivity picks its content from the peyarchi extra. This handler sends "baby",
        // the dialog in onPeyarchi sends "guru", "sani" or "ragu", and onMonthRasi sends "rasi".
        Intent intent = new Intent(this, NamesShowActivity.class);
        intent.putExtra(getString(R.string.peyarchi), "baby");
        startActivity(intent);
    }

    public void onSuba(View view) {
        startActivity(new Intent(this, SubaMugurthaactivity.class));
    }

    public void onVirthaThinangal(View view) {
        startActivity(new Intent(this, VirthaActivity.class));
    }

    public void onPeyarchi(View view) {
        // Builds a fresh dialog on each tap, so repeated taps do not reuse the listeners of an
        // earlier dialog.
        final Dialog dialog = new Dialog(this, R.style.WideDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The dialog cannot be cancelled with the back button or an outside touch; it closes only
        // through the cancel image or by picking an option.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_peyarchi_choice);
        ImageView cancel = dialog.findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        LinearLayout ll_guru = dialog.findViewById(R.id.ll_guru);
        LinearLayout ll_sanni = dialog.findViewById(R.id.ll_sanni);
        LinearLayout ll_ragu_kathu = dialog.findViewById(R.id.ll_ragu_kathu);
        // Starts the target screen first and then dismisses the dialog, so the choice is not lost
        // if the dialog goes away.
        ll_guru.setOnClickListener(v -> {
            Intent intent = new Intent(this, NamesShowActivity.class);
            intent.putExtra(getString(R.string.peyarchi), "guru");
            startActivity(intent);
            dialog.dismiss();
        });
        ll_sanni.setOnClickListener(v -> {
            Intent intent = new Intent(this, NamesShowActivity.class);
            intent.putExtra(getString(R.string.peyarchi), "sani");
            startActivity(intent);
            dialog.dismiss();
        });
        ll_ragu_kathu.setOnClickListener(v -> {
            Intent intent = new Intent(this, NamesShowActivity.class);
            intent.putExtra(getString(R.string.peyarchi), "ragu");
            startActivity(intent);
            dialog.dismiss();
        });
        dialog.show();
    }

    public void onPandigai(View view) {
        // Works like onPeyarchi, but each option opens HolidayActivity with the holiday extra set
        // to "govt", "muslim", "hindu" or "christ".
        final Dialog dialog = new Dialog(this, R.style.WideDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_holiday_choice);
        LinearLayout ll_government = dialog.findViewById(R.id.ll_government);
        ImageView cancel = dialog.findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        LinearLayout ll_hindu = dialog.findViewById(R.id.ll_hindu);
        LinearLayout ll_christian = dialog.findViewById(R.id.ll_christian);
        LinearLayout ll_muslim = dialog.findViewById(R.id.ll_muslim);
        ll_government.setOnClickListener(v -> {
            Intent intent = new Intent(this, HolidayActivity.class);
            intent.putExtra(getString(R.string.holiday), "govt");
            startActivity(intent);
            dialog.dismiss();
        });
        ll_muslim.setOnClickListener(v -> {
            Intent intent = new Intent(this, HolidayActivity.class);
            intent.putExtra(getString(R.string.holiday), "muslim");
            startActivity(intent);
            dialog.dismiss();
        });
        ll_hindu.setOnClickListener(v -> {
            Intent intent = new Intent(this, HolidayActivity.class);
            intent.putExtra(getString(R.string.holiday), "hindu");
            startActivity(intent);
            dialog.dismiss();
        });
        ll_christian.setOnClickListener(v -> {
            Intent intent = new Intent(this, HolidayActivity.class);
            intent.putExtra(getString(R.string.holiday), "christ");
            startActivity(intent);
            dialog.dismiss();
        });
        dialog.show();
    }

    public void onPanjangam(View view) {
        startActivity(new Intent(this, PanchangamActivity.class));
    }

    public void onNatKaati(View view) {
        startActivity(new Intent(this, DayViewActivity.class));
    }

    public void OnMonth(View view) {
        startActivity(new Intent(this, MonthViewActivity.class));
    }

    public void onMonthRasi(View view) {
        Intent intent = new Intent(this, NamesShowActivity.class);
        intent.putExtra(getString(R.string.peyarchi), "rasi");
        startActivity(intent);
    }

    public void onCalendar(View view) {
        // The picker opens on the date in calendar, so it must already be set; the first run sets
        // it in intializeView.
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, int year, int month, int day) {
                // Calendar.getInstance() starts at the current moment, and set changes only the
                // year, month and day, keeping the current time of day. The picker's month is
                // zero-based, the same as Calendar's.
                calendar = Calendar.getInstance();
                calendar.set(year, month, day);
                // Recomputes position and dayPos from the new date before the refresh, because
                // updateData reads both fields as well as the index passed to it.
                position = calendar.get(Calendar.MONTH);
                dayPos = (calendar.get(Calendar.DAY_OF_WEEK) - 1);
                // Same index rule as at start-up: picking 31 December gives 364 in a common year
                // and 365 in a leap year.
                int dy = calendar.get(Calendar.DAY_OF_YEAR) - 1;
                updateData(dy);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();

    }
}
