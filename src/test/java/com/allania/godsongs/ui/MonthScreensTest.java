/*
 * Robolectric tests for the month calendars, the fasting and muhurtham screens and the holiday
 * lists. pageAndTap moves a MaterialCalendarView to a month of 2021 and idles the looper so the
 * page is built. It then measures and lays the calendar out, finds the day's tile with a
 * depth-first walk of the view tree and clicks it. The intent this starts is checked with
 * assertOpensDay, which expects DayViewActivity with year, month and day extras. Other tests check
 * which groups of observances are visible and what the first row of each holiday list holds.
 */
package com.allania.godsongs.ui;

import static com.allania.godsongs.Screens.shown;
import static com.allania.godsongs.Screens.started;
import static com.allania.godsongs.Screens.text;
import static com.allania.godsongs.Screens.layOut;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.allania.godsongs.R;
import com.allania.godsongs.utils.VirathamUtils;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class MonthScreensTest {

    /** Shows the given 2021 month and taps its day; returns the intent that the tap started. */
    static Intent pageAndTap(Activity activity, int calendarId, int month, int day) throws Exception {
        MaterialCalendarView calendar = activity.findViewById(calendarId);
        // The month is passed unchanged here and in the expected intent, so a tap while January is
        // shown, with month 0, must open month 0.
        calendar.setCurrentDate(CalendarDay.from(2021, month, 1));
        // Idling runs the work the page change has posted, so the new month's tiles exist before
        // measuring.
        shadowOf(Looper.getMainLooper()).idle();
        // AT_MOST lets the calendar pick its own height up to 800 pixels, and layout then uses
        // that measured height.
        calendar.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        calendar.layout(0, 0, 480, calendar.getMeasuredHeight());
        // find returns null when no visible tile matches, so a missing day ends here in a
        // NullPointerException, not an assertion message.
        find(calendar, CalendarDay.from(2021, month, day)).performClick();
        return started(activity);
    }

    /** The calendar's visible tile of the given day. */
    static View find(View view, CalendarDay day) throws Exception {
        // Tiles are matched by simple class name, and only visible ones count; the first match in
        // depth-first order is returned.
        if (view.getClass().getSimpleName().equals("DayView") && view.getVisibility() == View.VISIBLE) {
            Method getDate = view.getClass().getMethod("getDate");
            // getMethod finds the public getDate, but calling it through a class that is not
            // public throws IllegalAccessException unless access is forced.
            getDate.setAccessible(true); // DayView is package-private
            if (day.equals(getDate.invoke(view)))
                return view;
        }
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), day);
                if (found != null)
                    return found;
            }
        return null;
    }

    /**
     * The defaults are values no valid date uses, so a missing extra fails: month defaults to -1
     * because 0 is January.
     */
    static void assertOpensDay(Intent intent, int month, int day) {
        assertEquals(DayViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(2021, intent.getIntExtra("year", 0));
        assertEquals(month, intent.getIntExtra("month", -1));
        assertEquals(day, intent.getIntExtra("day", 0));
    }

    @Test
    public void monthViewShowsTheMonthsObservancesPagesAndOpensTheDay() throws Exception {
        Activity activity = Robolectric.setupActivity(MonthViewActivity.class);
        int month = Calendar.getInstance().get(Calendar.MONTH);
        // The new moon text on opening is read from the table by today's month, before any paging.
        assertEquals(VirathamUtils.ammArr[month], text(activity, R.id.tv_amvasai));
        assertTrue(shown(activity, R.id.ll_govt));
        Intent opened = pageAndTap(activity, R.id.cal_view, 0, 14);
        // After paging to January 2021 the same view must hold the literal 13, no longer the table
        // entry for today's month.
        assertEquals("13", text(activity, R.id.tv_amvasai));
        assertEquals(VirathamUtils.monthGovtArr[0], text(activity, R.id.tv_govt));
        assertOpensDay(opened, 0, 14);
    }

    @Test
    public void fastingDaysShowOnlyTheFastingGroup() {
        // Only the fasting group may be visible; the muhurtham, hindu and government groups must
        // all be hidden.
        Activity activity = Robolectric.setupActivity(VirthaActivity.class);
        assertTrue(shown(activity, R.id.ll_viratham));
        assertFalse(shown(activity, R.id.ll_suba_murtham));
        assertFalse(shown(activity, R.id.ll_hindu));
        assertFalse(shown(activity, R.id.ll_govt));
    }

    @Test
    public void muhurthamDaysFollowTheMonthAndOpenTheDay() throws Exception {
        Activity activity = Robolectric.setupActivity(SubaMugurthaactivity.class);
        int month = Calendar.getInstance().get(Calendar.MONTH);
        assertEquals(SubaMugurthaactivity.subaArr[month], text(activity, R.id.subaDays));
        Intent opened = pageAndTap(activity, R.id.calendarView, 1, 15);
        assertEquals(SubaMugurthaactivity.subaArr[1], text(activity, R.id.subaDays));
        assertOpensDay(opened, 1, 15);
    }

    @Test
    public void festivalListsShowTheDaysOfEachKind() {
        // Each row gives the holiday extra, the expected title, the first row's date and name, and
        // the expected row count as a string that is parsed below.
        String[][] kinds = {{"govt", "அரசு விடுமுறை நாட்கள்", "01-01-2021", "ஆங்கில புத்தாண்டு", "23"},
                {"muslim", "முஸ்லீம் பண்டிகைகள்", "11-03-2021", "ஷப்-இ-மிராஜ்", "8"},
                {"hindu", "இந்து பண்டிகைகள்", "14-01-2021", "தைப்பொங்கல்", "16"},
                {"christ", "கிறிஸ்தவ பண்டிகைகள்", "01-01-2021", "புத்தாண்டு", "13"}};
        for (String[] kind : kinds) {
            Activity activity = Robolectric.buildActivity(HolidayActivity.class,
                    new Intent().putExtra("holiday", kind[0])).setup().get();
            assertEquals(kind[1], text(activity, R.id.textTitle));
            // Every kind of holiday is shown in the same recycler id, whatever its kind.
            RecyclerView list = activity.findViewById(R.id.rec_christian);
            assertEquals(Integer.parseInt(kind[4]), list.getAdapter().getItemCount());
            // Layout is needed before the first row exists as a child view.
            layOut(list, 800);
            View row = list.getChildAt(0);
            assertEquals(kind[2], ((TextView) row.findViewById(R.id.txtDate)).getText().toString());
            assertEquals(kind[3], ((TextView) row.findViewById(R.id.txtName)).getText().toString());
        }
    }
}
