/*
 * Robolectric tests for the day sheet, the panchangam slots and the daily rasi palan screens. Each
 * test opens a screen, moves it with the Screens helpers (the middle-plus-one tap on the date
 * strip, or a date picked in the dialog) and checks the views against fixed strings or against the
 * tables indexed by day of year minus one. Screens that fill their views from background loads are
 * waited for with idleUntil, using a text that appears only once the load has landed. One test
 * pauses the AsyncTask executor so that dates are picked before any load has run.
 */
package com.allania.godsongs.ui;

import static com.allania.godsongs.Screens.idleUntil;
import static com.allania.godsongs.Screens.pickInDialog;
import static com.allania.godsongs.Screens.shown;
import static com.allania.godsongs.Screens.tapNextDay;
import static com.allania.godsongs.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.allania.godsongs.R;
import com.allania.godsongs.utils.All;
import com.allania.godsongs.utils.CalendarUtils;
import com.allania.godsongs.utils.RasiUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class DayScreensTest {

    /**
     * Month is zero-based, as Calendar uses it: (2021, 0, 28) is shown as 28-01-2021. The activity
     * is returned only once the proverb text is non-empty, which is the sign that the loaded data
     * has reached the views; idleUntil fails the test after 500 rounds of 10 ms.
     */
    static DayViewActivity dayView(int year, int month, int day) throws InterruptedException {
        Intent intent = new Intent().putExtra("year", year).putExtra("month", month).putExtra("day", day);
        DayViewActivity activity = Robolectric.buildActivity(DayViewActivity.class, intent).setup().get();
        idleUntil(() -> text(activity, R.id.tv_tamil_proverbs).length() > 0);
        return activity;
    }

    @Test
    public void daySheetShowsTodayAndFollowsTheStripAndTheDialog() throws InterruptedException {
        // With no extras the sheet opens on today, so the expected values below are built from the
        // test machine's own clock.
        DayViewActivity activity = Robolectric.setupActivity(DayViewActivity.class);
        idleUntil(() -> text(activity, R.id.tv_tamil_proverbs).length() > 0);
        Calendar today = Calendar.getInstance();
        assertEquals(CalendarUtils.calendarFormat(today), text(activity, R.id.tv_date));
        // DAY_OF_YEAR starts at 1 and the array at 0, so 1 January reads index 0 and 31 December
        // of a common year reads index 364.
        assertEquals(All.healthTipArr[today.get(Calendar.DAY_OF_YEAR) - 1], text(activity, R.id.tv_healthtips));

        tapNextDay(activity);
        // The strip tap moves one day forward, so the expected date moves the same way;
        // Calendar.add carries over month and year ends.
        today.add(Calendar.DAY_OF_MONTH, 1);
        assertEquals(CalendarUtils.calendarFormat(today), text(activity, R.id.tv_date));

        // Ondaily takes a View and is passed null, so it must open the date dialog without reading
        // its argument; pickInDialog then confirms the date on the newest dialog.
        activity.Ondaily(null);
        pickInDialog(2021, 0, 14);
        assertEquals("14-01-2021", text(activity, R.id.tv_date));
        assertEquals("சார்வரி - தை - 1", text(activity, R.id.tv_year_name));
        assertEquals("ஆழம் தெரியாமல் காலை விடாதே", text(activity, R.id.tv_tamil_proverbs));
    }

    @Test
    public void daySheetOpensTheDateOfTheExtrasWithItsObservances() throws InterruptedException {
        // 28 January 2021: full moon and Thai Poosam
        DayViewActivity activity = dayView(2021, 0, 28);
        assertEquals("28-01-2021", text(activity, R.id.tv_date));
        assertEquals("ஜனவரி - வியாழன்", text(activity, R.id.tv_month_name));
        assertTrue(text(activity, R.id.tv_viratham_home).contains("பௌர்ணமி"));
        assertTrue(text(activity, R.id.tv_viratham_home).contains("தைப்பூசம்"));
        assertTrue(text(activity, R.id.tv_viratham_time_range).startsWith("பௌர்ணமி - "));
        assertTrue(shown(activity, R.id.iv_hindu));
        assertTrue(shown(activity, R.id.iv_government));
        assertFalse(shown(activity, R.id.iv_christian));
        assertEquals("தைப்பூசம்", text(activity, R.id.tv_vishesham).split(", ")[0]);
    }

    @Test
    public void gowriRowsAreRedForBadSlotsAndGreenForTheRest() throws InterruptedException {
        // 1 January 2021 is a Friday, so the eight morning rows hold that weekday's slot names.
        DayViewActivity activity = dayView(2021, 0, 1);
        int red = activity.getColor(R.color.red), green = activity.getColor(R.color.green);
        int[][] rows = {{R.id.tv_mrng_name_1, R.id.tv_mrng_time_1}, {R.id.tv_mrng_name_2, R.id.tv_mrng_time_2},
                {R.id.tv_mrng_name_3, R.id.tv_mrng_time_3}, {R.id.tv_mrng_name_4, R.id.tv_mrng_time_4},
                {R.id.tv_mrng_name_5, R.id.tv_mrng_time_5}, {R.id.tv_mrng_name_6, R.id.tv_mrng_time_6},
                {R.id.tv_mrng_name_7, R.id.tv_mrng_time_7}, {R.id.tv_mrng_name_8, R.id.tv_mrng_time_8}};
        int reds = 0;
        for (int[] row : rows) {
            TextView name = activity.findViewById(row[0]), time = activity.findViewById(row[1]);
            // matches needs the whole name to equal one of the three alternatives; a name that
            // only contains one of them counts as green.
            boolean bad = name.getText().toString().matches("விஷம்|ரோகம்|சோரம்");
            assertEquals(bad ? red : green, name.getCurrentTextColor());
            assertEquals(bad ? red : green, time.getCurrentTextColor());
            reds += bad ? 1 : 0;
        }
        // Exactly three of the eight morning rows must be red on this date.
        assertEquals(3, reds);
    }

    @Test
    public void lastDayOfALeapYearStillHasData() throws InterruptedException {
        // 2024 is a leap year, so 31 December is day 366 and reads index 365; both tables need at
        // least 366 entries for this to pass.
        DayViewActivity activity = dayView(2024, 11, 31);
        assertEquals("31-12-2024", text(activity, R.id.tv_date));
        assertEquals(All.healthTipArr[365], text(activity, R.id.tv_healthtips));
        assertEquals(RasiUtils.fishArr[365], text(activity, R.id.tv_fish));
    }

    @Test
    public void weekdayTablesFollowTheWeekday() throws InterruptedException {
        // 3 January 2021 is a Sunday and 2 January a Saturday, so the raagu time must change
        // between the two sheets.
        DayViewActivity sunday = dayView(2021, 0, 3);
        assertEquals("04.30 - 06.00", text(sunday, R.id.tv_raagu));
        assertEquals("மேற்கு", text(sunday, R.id.tv_soolam));
        DayViewActivity saturday = dayView(2021, 0, 2);
        assertEquals("09.00 - 10.30", text(saturday, R.id.tv_raagu));
        assertEquals("06.00 - 07.30", text(saturday, R.id.tv_kuligai));
    }

    @Test
    public void panchangamShowsTheDaysSlotsAndFollowsTheStripAndTheDialog() throws InterruptedException {
        PanchangamActivity activity = Robolectric.setupActivity(PanchangamActivity.class);
        // The last evening time is the wait signal; the first morning time is checked once it is
        // filled.
        idleUntil(() -> text(activity, R.id.tv_eve_time_8).length() > 0);
        // These times are checked against today's date, so the test expects them to be the same on
        // every day it might run.
        assertEquals("06.00 - 07.30", text(activity, R.id.tv_mrng_time_1));
        assertEquals("04.30 - 06.00", text(activity, R.id.tv_eve_time_8));
        activity.onDaily(null);
        pickInDialog(2021, 0, 1);
        // 1 January 2021 is a Friday; after the strip tap the sheet shows Saturday, whose first
        // slot name must differ.
        String friday = text(activity, R.id.tv_mrng_name_1);
        tapNextDay(activity);
        assertFalse(friday.equals(text(activity, R.id.tv_mrng_name_1)));
        activity.onDaily(null);
        pickInDialog(2021, 2, 1);
        String march1 = text(activity, R.id.tv_mrng_name_1);
        activity.onDaily(null);
        // 1 March 2021 is a Monday and day 60 of its year; the test still expects the same first
        // slot name for the 2024 date.
        pickInDialog(2024, 2, 1); // a Friday, and day 61 of its leap year
        assertEquals(march1, text(activity, R.id.tv_mrng_name_1));
    }

    @Test
    public void aDatePickedBeforeTheAssetsLoadDoesNotCrash() {
        // Paused, the executor holds every AsyncTask submitted after the override until runAll, so
        // both dialogs are used while no asset data is loaded yet.
        PausedExecutorService loads = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(loads);
        DayViewActivity day = Robolectric.setupActivity(DayViewActivity.class);
        day.Ondaily(null);
        pickInDialog(2021, 0, 14);
        // The date label is set straight from the pick, without waiting for the queued load.
        assertEquals("14-01-2021", text(day, R.id.tv_date));
        PanchangamActivity panchangam = Robolectric.setupActivity(PanchangamActivity.class);
        panchangam.onDaily(null);
        pickInDialog(2021, 0, 1);
        // Runs the queued loads, then idles the main looper so their results are posted to the
        // views of the dates picked earlier.
        loads.runAll();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("ஆழம் தெரியாமல் காலை விடாதே", text(day, R.id.tv_tamil_proverbs));
        assertEquals("06.00 - 07.30", text(panchangam, R.id.tv_mrng_time_1));
    }

    @Test
    public void dailyRasiPalanShowsTheDaysTextsAndFollowsTheStripAndTheDialog() throws InterruptedException {
        DailyRasiPalanActivity activity = Robolectric.setupActivity(DailyRasiPalanActivity.class);
        // This screen is read without any waiting, so its texts must already be set by the time
        // setup returns.
        int today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR) - 1;
        assertEquals(RasiUtils.meshamArr[today], text(activity, R.id.tv_maasham));
        assertEquals(RasiUtils.fishArr[today], text(activity, R.id.tv_fish));
        tapNextDay(activity);
        // The next-day index is today plus one with no wrap to a new year.
        assertEquals(RasiUtils.meshamArr[today + 1], text(activity, R.id.tv_maasham));
        activity.onDaily(null);
        pickInDialog(2021, 1, 1);
        // Month 1 is February, so 1 February is day 32 and reads index 31.
        assertEquals(RasiUtils.kumbamArr[31], text(activity, R.id.tv_kumbaam));
    }
}
