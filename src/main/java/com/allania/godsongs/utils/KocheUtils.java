package com.allania.godsongs.utils;

import static com.allania.godsongs.utils.CalendarUtils.signs;

/**
 * Kocharam: the planets in each of the twelve signs (C1 is Mesham, C12 Meenam) on each 0-based
 * day of 2021, and the chart's centre lines (M1 to M5).
 */
public interface KocheUtils {
    /**
     * Row p of planetSigns belongs to PLANETS[p]. The moon's row maps each of the 27 stars to a
     * sign, two or three stars per sign.
     */
    String[] PLANETS = {"சூரி", "சந்", "செவ்", "குரு", "சனி", "ராகு", "கேது"};
    /** Each planet's sign by day: the sun moves with the Tamil month, the moon with its star. */
    int[][] planetSigns = {
            signs(All.tamilMonthStart, 8, 9, 10, 11, 0, 1, 2, 3, 4, 5, 6, 7, 8),
            CalendarUtils.lookup(All.starIndex, 0, 0, 0, 1, 1, 2, 2, 3, 3, 4, 4, 4, 5, 5, 6, 6, 7, 7, 8, 8, 8, 9, 9, 10, 10, 11, 11),
            signs(new int[]{0, 53, 103, 152, 200, 248, 294, 338}, 0, 1, 2, 3, 4, 5, 6, 7),
            signs(new int[]{0, 95, 257, 323}, 9, 10, 9, 10),
            signs(new int[]{0}, 9),
            signs(new int[]{0}, 1),
            signs(new int[]{0}, 7)};
    /**
     * Sign 0 is Mesham. These fields read planetSigns, which must stay above them because
     * interface fields initialize in textual order.
     */
    String[] kochC1Arr = CalendarUtils.chart(0, PLANETS, planetSigns), kochC2Arr = CalendarUtils.chart(1, PLANETS, planetSigns),
            kochC3Arr = CalendarUtils.chart(2, PLANETS, planetSigns), kochC4Arr = CalendarUtils.chart(3, PLANETS, planetSigns),
            kochC5Arr = CalendarUtils.chart(4, PLANETS, planetSigns), kochC6Arr = CalendarUtils.chart(5, PLANETS, planetSigns),
            kochC7Arr = CalendarUtils.chart(6, PLANETS, planetSigns), kochC8Arr = CalendarUtils.chart(7, PLANETS, planetSigns),
            kochC9Arr = CalendarUtils.chart(8, PLANETS, planetSigns), kochC10Arr = CalendarUtils.chart(9, PLANETS, planetSigns),
            kochC11Arr = CalendarUtils.chart(10, PLANETS, planetSigns), kochC12Arr = CalendarUtils.chart(11, PLANETS, planetSigns);
    /**
     * The same arrays as in All, not copies.
     */
    String[] kochM1Arr = All.sansMonthArr, kochM2Arr = All.tamilMonthArr, kochM3Arr = All.tamilMonthDayArr,
            kochM4Arr = All.nachathiramArr, kochM5Arr = All.thithiArr;
}
