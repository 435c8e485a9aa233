package com.allania.godsongs.utils;

import static com.allania.godsongs.utils.CalendarUtils.cycle;

/**
 * The daily palan of each of the twelve rasis, per 0-based day of the year: a short sample set
 * that varies by day and by rasi.
 */
public interface RasiUtils {
    String[] PALAN = {"லாபம்", "வெற்றி", "நன்மை", "அமைதி", "பொறுமை", "செலவு", "உதவி", "மகிழ்ச்சி",
            "அனுகூலம்", "போட்டி", "சுகம்", "கவலை", "பாராட்டு", "முயற்சி", "அசதி", "வரவு"};
    /**
     * Each rasi starts at its own offset into the 16 samples, so the rasis differ on any one day
     * and each repeats every 16 days.
     */
    String[] meshamArr = cycle(0, PALAN), rishabamArr = cycle(5, PALAN), mithunamArr = cycle(10, PALAN),
            kadagamArr = cycle(3, PALAN), lionArr = cycle(8, PALAN), kaniArr = cycle(13, PALAN),
            thulamArr = cycle(1, PALAN), viruchiArr = cycle(6, PALAN), danushArr = cycle(11, PALAN),
            magaramArr = cycle(14, PALAN), kumbamArr = cycle(4, PALAN), fishArr = cycle(9, PALAN);
}
