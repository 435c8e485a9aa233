/*
 * Cross-checks the app's day tables, which are indexed by day of the year from 0. The first test
 * parses every muhurtham line in SubaMugurthaactivity.subaArr and checks the Tamil month, month
 * day, weekday and suba flag stored for that day. The rest spot-check values at both ends of the
 * year, moon days and per-month lists.
 */
package com.allania.godsongs.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.allania.godsongs.ui.SubaMugurthaactivity;

import org.junit.Test;

public class DayDataTest {

    @Test
    public void tamilDatesAgreeWithEveryMuhurthamLine() {
        for (int m = 0; m < 12; m++)
            for (String line : SubaMugurthaactivity.subaArr[m].trim().split("\n")) {
                // Fields are split on single spaces: parts[1] is the day of the month, parts[2]
                // the month name after its first character, parts[3] the day with hyphens removed,
                // and parts[4] the weekday with commas removed.
                String[] parts = line.split(" ");
                // For day 25 of month m this gives MONTH_START[m] + 24.
                int day = CalendarUtils.MONTH_START[m] + Integer.parseInt(parts[1]) - 1;
                assertEquals(line, parts[2].substring(1), All.tamilMonthArr[day]);
                assertEquals(line, parts[3].replace("-", ""), All.tamilMonthDayArr[day]);
                assertEquals(line, parts[4].replace(",", ""), All.tamilDayArr[CalendarUtils.weekday(day)]);
                assertTrue(line, All.subaBoolArr[day]);
            }
    }

    @Test
    public void monthsCountOnAcrossTheYearsEnds() {
        assertEquals("மார்கழி", All.tamilMonthArr[0]);
        assertEquals("17", All.tamilMonthDayArr[0]);
        assertEquals("29", All.tamilMonthDayArr[12]);
        assertEquals("1", All.tamilMonthDayArr[349]);
        assertEquals("17", All.jamathDayArr[0]);
        assertEquals("ரமலான்", All.jamathArr[103]);
        // With 366 entries, index 365 holds the same month as index 0.
        assertEquals(366, All.tamilMonthArr.length);
        assertEquals("மார்கழி", All.tamilMonthArr[365]);
    }

    @Test
    public void moonDaysFallOnThe2021NewAndFullMoons() {
        assertTrue(All.ammBoolArr[12]);   // 13 January
        assertTrue(All.pournBoolArr[27]); // 28 January
        assertTrue(All.ammBoolArr[337]);  // 4 December
        assertTrue(All.pournBoolArr[352]); // 19 December
        assertTrue(All.chandraBoolArr[13]);
        assertFalse(All.ammBoolArr[13]);
        // These lists use day-of-month numbers, so the flag at ammBoolArr[12] above appears here
        // as 13.
        assertEquals("13", VirathamUtils.ammArr[0]);
        assertEquals("28", VirathamUtils.pourArr[0]);
        assertEquals(12, VirathamUtils.ammArr.length);
    }

    @Test
    public void monthListsTakeTheirDaysInOrder() {
        assertEquals("1 - புத்தாண்டு\n6 - திருக்காட்சி விழா", VirathamUtils.monthChristArr[0]);
        assertEquals("25, 27", VirathamUtils.subaMugArr[0]);
        assertEquals("", VirathamUtils.monthMuslimArr[0]);
    }
}
