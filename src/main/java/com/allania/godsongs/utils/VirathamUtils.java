/*
 * Builds twelve strings per observance, one for each month, once, when the interface's fields are
 * first read. monthDays turns each per-day flag array of All into that month's flagged day
 * numbers, joined with commas. monthTexts turns each per-day festival text array into one "day -
 * text" line per non-blank day. Each month's part is cut out by CalendarUtils.MONTH_START.
 */
package com.allania.godsongs.utils;

import static com.allania.godsongs.utils.CalendarUtils.monthDays;
import static com.allania.godsongs.utils.CalendarUtils.monthTexts;

/**
 * The month view's lists: for each 0-based month of 2021, the days of each observance and the
 * festivals of each kind, taken from the day data of All.
 */
public interface VirathamUtils {
    String[] ammArr = monthDays(All.ammBoolArr);
    String[] pourArr = monthDays(All.pournBoolArr);
    String[] kiruArr = monthDays(All.keerBoolArr);
    String[] thiruArr = monthDays(All.thiruBoolArr);
    String[] ekaArr = monthDays(All.ekaBoolArr);
    String[] sastiArr = monthDays(All.sastiBoolArr);
    String[] sangadaArr = monthDays(All.sangadaBoolArr);
    String[] sivaArr = monthDays(All.sivaBoolArr);
    String[] sathurthiArr = monthDays(All.sathurthiBoolArr);
    String[] prathosArr = monthDays(All.piraBoolArr);
    /**
     * This list has no flag array of its own. It marks the days whose thithi index is 7 or 22, the
     * eighth thithi of each half month: 22 % 15 is 7, and THITHI[7] is அஷ்டமி.
     */
    String[] astArr = monthDays(CalendarUtils.when(All.thithiIndex, 7, 22));
    String[] navArr = monthDays(All.navamiBoolArr);
    String[] thasamArr = monthDays(All.thasamiBoolArr);
    String[] chandraTharishArr = monthDays(All.chandraBoolArr);
    String[] saniArr = monthDays(All.saniBoolArr);
    String[] kariArr = monthDays(All.kariBoolArr);
    String[] subaMugArr = monthDays(All.subaBoolArr);
    /**
     * The festival lists hold lines rather than day numbers. For example, a text on day 27 falls
     * in month 0 as "28 - text".
     */
    String[] monthHinduArr = monthTexts(All.hinduArr);
    String[] monthMuslimArr = monthTexts(All.muslimArr);
    String[] monthChristArr = monthTexts(All.christArr);
    String[] monthGovtArr = monthTexts(All.govtArr);
}
