/*
 * Robolectric tests of the home screen: the splash handoff, the refresh after a picked date, the
 * astami icon, the screens and extras its buttons and dialog options start, and when the rating
 * prompt appears. press finds a button by its exact text, walking the view tree depth first, and
 * clicks it. The Screens helpers read text and visibility, pick a date in the dialog, and return
 * the intent an activity started. Expected values come either from the per-day arrays of All,
 * indexed by the 0-based day of the year, or from fixed texts for 28 January 2021.
 */
package com.allania.godsongs;

import static com.allania.godsongs.Screens.pickInDialog;
import static com.allania.godsongs.Screens.shown;
import static com.allania.godsongs.Screens.started;
import static com.allania.godsongs.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatTextView;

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
import com.allania.godsongs.ui.SplashActivity;
import com.allania.godsongs.ui.SubaMugurthaactivity;
import com.allania.godsongs.ui.ThirukkuralActivity;
import com.allania.godsongs.ui.VirthaActivity;
import com.allania.godsongs.utils.All;
import com.allania.godsongs.utils.CalendarUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Each call builds a new activity through its whole setup. In the rating test, each call
     * counts as one launch.
     */
    static GodSongMainActivity home() {
        return Robolectric.setupActivity(GodSongMainActivity.class);
    }

    /** Clicks the home button with the given word. */
    static void press(Activity activity, String word) {
        find(activity.getWindow().getDecorView(), word).performClick();
    }

    /**
     * Returns the first Button, depth first, whose text equals word exactly, or null. If nothing
     * matches, press then fails with a NullPointerException.
     */
    static View find(View view, String word) {
        if (view instanceof Button && ((Button) view).getText().toString().equals(word))
            return view;
        // The instanceof test stands in the loop condition, so leaf views end the search at once
        // and only ViewGroups are walked.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), word);
            if (found != null)
                return found;
        }
        return null;
    }

    @Test
    public void splashOpensTheHomeScreenShowingToday() {
        Activity splash = Robolectric.setupActivity(SplashActivity.class);
        Intent intent = started(splash);
        assertEquals(GodSongMainActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        Activity home = Robolectric.buildActivity(GodSongMainActivity.class, intent).setup().get();
        Calendar today = Calendar.getInstance();
        // DAY_OF_YEAR starts at 1, so 1 is subtracted to index the 0-based per-day arrays.
        int day = today.get(Calendar.DAY_OF_YEAR) - 1;
        assertEquals(CalendarUtils.calendarFormat(today), text(home, R.id.tv_date));
        // DAY_OF_WEEK runs from 1 for Sunday to 7, so minus 1 gives the Sunday-first index of
        // tamilDayArr.
        assertEquals(All.engMonthArr[today.get(Calendar.MONTH)] + " - " + All.tamilDayArr[today.get(Calendar.DAY_OF_WEEK) - 1],
                text(home, R.id.tv_month_name));
        assertEquals(All.tamilMonthArr[day] + " - " + All.tamilMonthDayArr[day], text(home, R.id.tv_tamil_month_name));
        assertEquals(All.healthTipArr[day], text(home, R.id.tv_health_tips));
        assertTrue(shown(home, R.id.iv_moon_phase));
        assertTrue(home.findViewById(R.id.tv_date) instanceof AppCompatTextView);
    }

    @Test
    public void pickedDateRefreshesTheWholeScreen() {
        GodSongMainActivity home = home();
        press(home, "தேதி");
        // Months count from 0 here, as the "28-01-2021" below shows. 28 January is day 27, and
        // weekday(27) = (27 + 5) % 7 = 4, Thursday in Sunday-first order.
        pickInDialog(2021, 0, 28); // Thursday, full moon, Thai Poosam
        assertEquals("28-01-2021", text(home, R.id.tv_date));
        assertEquals("ஜனவரி - வியாழன்", text(home, R.id.tv_month_name));
        assertEquals("தை - 15", text(home, R.id.tv_tamil_month_name));
        assertEquals("ஜமாதுல் ஆகிர் - 14", text(home, R.id.tv_mu_month_name));
        assertEquals("தைப்பூசம்", text(home, R.id.tv_highlight));
        // Index 27 is 28 January's 0-based day, the same day that was picked above.
        assertEquals(All.healthTipArr[27], text(home, R.id.tv_health_tips));
        assertEquals("நல்ல நேரம் : காலை - 10.30 - 11.30 மாலை :12.30 - 01.30", text(home, R.id.tv_home_nalla_neram));
        // Only the start is checked, since CalendarUtils.merge can join further observances after
        // ", ".
        assertTrue(text(home, R.id.tv_viratham_home).startsWith("பௌர்ணமி, "));
        assertTrue(text(home, R.id.tv_viratham_time_range).startsWith("பௌர்ணமி - "));
        assertTrue(shown(home, R.id.iv_hindu));
        assertFalse(shown(home, R.id.iv_muslim));
        // getCreatedFromResId tells which drawable resource the image view was given, here the
        // full-moon picture for a full-moon day.
        assertEquals(R.drawable.ic_moon_full, shadowOf(((android.widget.ImageView) home.findViewById(R.id.iv_moon_phase))
                .getDrawable()).getCreatedFromResId());
    }

    @Test
    public void astamiIconShowsOnBothAstamis() {
        GodSongMainActivity home = home();
        // Every astami or thei day among days 0 to 364 must show the icon. Other days are only
        // sampled: those divisible by 10, which must not show it. A flagged day divisible by 10 is
        // checked in the first branch.
        for (int day = 0; day < 365; day++)
            if (All.astamiBoolArr[day] || All.theiBoolArr[day]) {
                home.updateData(day);
                assertTrue("day " + day, shown(home, R.id.iv_astami));
            } else if (day % 10 == 0) {
                home.updateData(day);
                assertFalse("day " + day, shown(home, R.id.iv_astami));
            }
    }

    @Test
    public void eachButtonOpensItsScreenWithItsKey() {
        // Each row holds the button word and the activity it must start. When present, the last
        // two entries are the extra's key and its expected value, which the length check below
        // detects.
        Object[][] buttons = {{"ஸ்லோகங்கள்", TitleActivity.class, "msgUrl", "https://content.example/songs/master/slogam.json"},
                {"விரதங்கள்", VirathaPalanTitleActivity.class, "msgUrl", "https://content.example/songs/master/viratham.json"},
                {"பாடல்கள்", MusicPlayerActivity.class}, {"ராசிபலன்", DailyRasiPalanActivity.class},
                {"திருமணப் பொருத்தம்", PoruthamHomeActivity.class}, {"மனையடி", ManaiAdiActivity.class},
                {"திருக்குறள்", ThirukkuralActivity.class}, {"ஆத்திசூடி", AathichudiActivity.class},
                {"பல்லி பலன்", LizardActivity.class}, {"குழந்தை பெயர்கள்", NamesShowActivity.class, "peyarchi", "baby"},
                {"சுபமுகூர்த்தம்", SubaMugurthaactivity.class}, {"விரத நாட்கள்", VirthaActivity.class},
                {"கௌரி பஞ்சாங்கம்", PanchangamActivity.class}, {"நாட்காட்டி", DayViewActivity.class},
                {"மாதக்காட்டி", MonthViewActivity.class}, {"மாத ராசிபலன்", NamesShowActivity.class, "peyarchi", "rasi"}};
        GodSongMainActivity home = home();
        for (Object[] button : buttons) {
            press(home, (String) button[0]);
            Intent intent = started(home);
            // The button word is the assertion message, so a failure names the button that opened
            // the wrong screen.
            assertEquals((String) button[0], ((Class<?>) button[1]).getName(), intent.getComponent().getClassName());
            if (button.length > 2)
                assertEquals(button[3], intent.getStringExtra((String) button[2]));
        }
    }

    @Test
    public void dialogOptionsOpenTheirScreensWithTheirKeys() {
        GodSongMainActivity home = home();
        Object[][] options = {{"பெயர்ச்சி பலன்கள்", R.id.ll_guru, "peyarchi", "guru"},
                {"பெயர்ச்சி பலன்கள்", R.id.ll_sanni, "peyarchi", "sani"},
                {"பெயர்ச்சி பலன்கள்", R.id.ll_ragu_kathu, "peyarchi", "ragu"},
                {"பண்டிகைகள்", R.id.ll_government, "holiday", "govt"}, {"பண்டிகைகள்", R.id.ll_muslim, "holiday", "muslim"},
                {"பண்டிகைகள்", R.id.ll_hindu, "holiday", "hindu"}, {"பண்டிகைகள்", R.id.ll_christian, "holiday", "christ"}};
        // Each option opens its dialog again, clicks the option's view, and expects the dialog to
        // close before its screen starts.
        for (Object[] option : options) {
            press(home, (String) option[0]);
            Dialog dialog = ShadowDialog.getLatestDialog();
            dialog.findViewById((Integer) option[1]).performClick();
            assertFalse(dialog.isShowing());
            Intent intent = started(home);
            // Options whose extra key is "holiday" open HolidayActivity, and all the others open
            // NamesShowActivity.
            assertEquals(option[2].equals("holiday") ? HolidayActivity.class.getName() : NamesShowActivity.class.getName(),
                    intent.getComponent().getClassName());
            assertEquals(option[3], intent.getStringExtra((String) option[2]));
        }
        press(home, "பண்டிகைகள்");
        // Cancel must close the dialog and start nothing, so started finds no intent.
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(started(home));
    }

    @Test
    @Config(instrumentedPackages = "com.kila.apprater_dialog") // so that its clock is the test's
    public void ratingPromptComesOnTheThirdLaunchADayAfterTheFirstAndNotAfterNever() {
        // The first two launches, on the same day, show no prompt.
        home();
        home();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // Moving the clock one day on makes the third launch show the prompt.
        ShadowSystemClock.advanceBy(Duration.ofDays(1));
        home();
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(prompt.isShowing());
        assertEquals("வணக்கம்", shadowOf(prompt).getTitle().toString());
        // The negative button is clicked, and idling the main looper runs the work it posted.
        // reset then clears the recorded dialogs, so the null check below sees only dialogs from
        // later launches.
        prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowAlertDialog.reset();
        ShadowSystemClock.advanceBy(Duration.ofDays(2));
        // Even two days later, and on further launches, no prompt returns after the negative
        // answer.
        home();
        home();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
