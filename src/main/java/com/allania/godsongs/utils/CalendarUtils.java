package com.allania.godsongs.utils;

import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Text helpers of the screens, and the helpers that turn the compact 2021 tables of the data
 * interfaces into per-day arrays. A per-day array is indexed by the 0-based day of the year and
 * holds 366 entries; 2021 began on a Friday.
 */
public final class CalendarUtils {
    /**
     * One more than the 365 days of 2021. Index 365 exists but lies past MONTH_START[12], so no
     * month helper reads it.
     */
    public static final int DAYS = 366;
    /** 0-based day of year on which each month of 2021 starts, and the year's end. */
    public static final int[] MONTH_START = {0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334, 365};
    /**
     * The Sunday-first index of Friday, which is the weekday of day 0 (1 January 2021).
     */
    private static final int FIRST_WEEKDAY = 5;

    private CalendarUtils() {
    }

    /** Appends text to the builder and shows the whole in the view. */
    public static void appendStringWithText(StringBuilder builder, String text, TextView textView) {
        textView.setText(builder.append(text).toString());
    }

    public static StringBuilder appendString(String text) {
        return new StringBuilder(text);
    }

    public static String calendarFormat(Calendar calendar) {
        return new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(calendar.getTime());
    }

    /** 0-based weekday, Sunday first, of a day of 2021. */
    public static int weekday(int day) {
        // Day 0 gives 5 (Friday) and day 2 gives 0 (Sunday).
        return (day + FIRST_WEEKDAY) % 7;
    }

    /** True on the listed days. */
    public static boolean[] days(int... list) {
        boolean[] result = new boolean[DAYS];
        // A day outside 0 to 365 throws ArrayIndexOutOfBoundsException. A repeated day does no
        // harm.
        for (int day : list)
            result[day] = true;
        return result;
    }

    /** The text on the listed days, blank on the others. */
    public static String[] dayText(String text, int... list) {
        String[] result = blank();
        for (int day : list)
            result[day] = text;
        return result;
    }

    /** Day d holds the entry of its weekday (Sunday first). */
    public static String[] byWeekday(String... week) {
        String[] result = new String[DAYS];
        for (int d = 0; d < DAYS; d++)
            result[d] = week[weekday(d)];
        return result;
    }

    /** Day d holds samples[(d + offset) % samples.length]. */
    public static String[] cycle(int offset, String... samples) {
        String[] result = new String[DAYS];
        for (int d = 0; d < DAYS; d++)
            result[d] = samples[(d + offset) % samples.length];
        return result;
    }

    /** Index of the period that day d falls in, given the days the periods start on. */
    public static int period(int[] starts, int d) {
        int i = 0;
        // starts must ascend. Days before starts[1] fall in period 0, including any day before
        // starts[0].
        while (i + 1 < starts.length && starts[i + 1] <= d)
            i++;
        return i;
    }

    /** Day d holds the name of its period. */
    public static String[] periodNames(int[] starts, String... names) {
        String[] result = new String[DAYS];
        for (int d = 0; d < DAYS; d++)
            result[d] = names[period(starts, d)];
        return result;
    }

    /** Day d holds its number within its period; the first period starts on day firstDay. */
    public static String[] periodDays(int[] starts, int firstDay) {
        String[] result = new String[DAYS];
        for (int d = 0; d < DAYS; d++) {
            int p = period(starts, d);
            // Period 0 began before 1 January, so it counts on from firstDay. With starts {0, 13}
            // and firstDay 18, day 0 is "18", day 12 is "30" and day 13 is "1".
            result[d] = String.valueOf(d - starts[p] + (p == 0 ? firstDay : 1));
        }
        return result;
    }

    /** Days (0-based) of the day numbers listed per period: lists[p] counts from starts[p]. */
    public static int[] inPeriods(int[] starts, int[][] lists) {
        List<Integer> result = new ArrayList<>();
        for (int p = 0; p < lists.length; p++)
            for (int day : lists[p])
                result.add(starts[p] + day - 1);
        return result.stream().mapToInt(Integer::intValue).toArray();
    }

    /** True where the text is not blank. */
    public static boolean[] isSet(String[] texts) {
        boolean[] result = new boolean[texts.length];
        for (int d = 0; d < texts.length; d++)
            result[d] = !texts[d].trim().isEmpty();
        return result;
    }

    /** True where the value stands, on the first day of each run only. */
    public static boolean[] firstOf(int[] values, int value) {
        boolean[] result = new boolean[values.length];
        for (int d = 0; d < values.length; d++)
            result[d] = values[d] == value && (d == 0 || values[d - 1] != value);
        return result;
    }

    /** For each month, its flagged day numbers joined with commas. */
    public static String[] monthDays(boolean[] flags) {
        String[] result = new String[12];
        for (int m = 0; m < 12; m++) {
            StringBuilder builder = new StringBuilder();
            for (int d = MONTH_START[m]; d < MONTH_START[m + 1]; d++)
                if (flags[d])
                    builder.append(builder.length() > 0 ? ", " : "").append(d - MONTH_START[m] + 1);
            result[m] = builder.toString();
        }
        return result;
    }

    /** For each month, one "day - text" line per day whose text is not blank. */
    public static String[] monthTexts(String[] texts) {
        String[] result = new String[12];
        for (int m = 0; m < 12; m++) {
            StringBuilder builder = new StringBuilder();
            // Each line reads like "14 - text". A month with no text gets "".
            for (int d = MONTH_START[m]; d < MONTH_START[m + 1]; d++)
                if (!texts[d].trim().isEmpty())
                    builder.append(builder.length() > 0 ? "\n" : "").append(d - MONTH_START[m] + 1).append(" - ").append(texts[d]);
            result[m] = builder.toString();
        }
        return result;
    }

    /** Days listed per month as "month-name day ..." lines, as SubaMugurthaactivity.subaArr holds them. */
    public static int[] listedDays(String[] perMonth) {
        List<Integer> result = new ArrayList<>();
        for (int m = 0; m < perMonth.length; m++)
            for (String line : perMonth[m].trim().split("\n"))
                result.add(MONTH_START[m] + Integer.parseInt(line.split(" ")[1]) - 1);
        return result.stream().mapToInt(Integer::intValue).toArray();
    }

    /** A day-by-day value: linear between the given days, with the given value on the first. */
    public static double[] linear(int[] anchors, double first, double step) {
        double[] result = new double[DAYS];
        for (int d = 0; d < DAYS; d++) {
            // The clamp makes days past the last anchor carry on along the last segment. This
            // needs at least two ascending anchors. With anchors {0, 30}, first 0 and step 1, day
            // 15 gives 0.5 and day 45 gives 1.5.
            int i = Math.min(period(anchors, d), anchors.length - 2);
            result[d] = first + step * (i + (double) (d - anchors[i]) / (anchors[i + 1] - anchors[i]));
        }
        return result;
    }

    /** "hh.mm" of a time given in minutes. */
    public static String clock(double minutes) {
        int m = (int) Math.round(minutes);
        // Hours wrap at midnight, so 1470 minutes gives "00.30". A value of 390.4 rounds to 390
        // and gives "06.30".
        return String.format(Locale.ENGLISH, "%02d.%02d", m / 60 % 24, m % 60);
    }

    /** A time of day by day of year: base + amplitude * cos of the season from the peak day. */
    public static String[] seasonal(double base, double amplitude, int peakDay) {
        String[] result = new String[DAYS];
        for (int d = 0; d < DAYS; d++)
            result[d] = clock(base + amplitude * Math.cos(2 * Math.PI * (d - peakDay) / 365.0));
        return result;
    }

    /** The whole thithi (0 to 29) of each day's running count. */
    public static int[] thithis(double[] count) {
        int[] result = new int[DAYS];
        for (int d = 0; d < DAYS; d++)
            result[d] = (int) Math.floor(count[d]) % 30;
        return result;
    }

    /** The time at which each day's thithi ends, counting from sunrise at 6.00. */
    public static String[] thithiEnds(double[] count) {
        String[] result = new String[DAYS];
        for (int d = 0; d < DAYS; d++) {
            // This is the progress per day. The last day has no next one, so it reuses the step
            // into it.
            double rate = d + 1 < DAYS ? count[d + 1] - count[d] : count[d] - count[d - 1];
            // These are minutes after sunrise (360 = 6.00) until the count reaches its next whole
            // number. A count of 14.75 at rate 1.0 leaves a quarter day, 360 minutes, so the
            // result is "12.00 வரை".
            result[d] = clock(360 + (Math.floor(count[d]) + 1 - count[d]) / rate * 1440) + " வரை";
        }
        return result;
    }

    private static final String[] THITHI = {"பிரதமை", "துவிதியை", "திருதியை", "சதுர்த்தி", "பஞ்சமி", "சஷ்டி",
            "சப்தமி", "அஷ்டமி", "நவமி", "தசமி", "ஏகாதசி", "துவாதசி", "திரயோதசி", "சதுர்த்தசி"};

    public static String[] thithiNames(int[] thithi, String[] ends) {
        String[] result = new String[DAYS];
        for (int d = 0; d < DAYS; d++)
            result[d] = (thithi[d] == 14 ? "பௌர்ணமி" : thithi[d] == 29 ? "அமாவாசை" : THITHI[thithi[d] % 15]) + " " + ends[d];
        return result;
    }

    /** The moon's star (0 to 26) of each day: 27 stars in 27.32 days from the given one on 1 January. */
    public static int[] stars(double first) {
        int[] result = new int[DAYS];
        for (int d = 0; d < DAYS; d++)
            result[d] = (int) Math.floor(first + d * 27 / 27.32) % 27;
        return result;
    }

    public static String[] names(int[] indexes, String[] names) {
        String[] result = new String[indexes.length];
        for (int d = 0; d < indexes.length; d++)
            result[d] = names[indexes[d]];
        return result;
    }

    /** The sign whose eighth sign holds the moon; a sign spans two and a quarter stars. */
    public static String[] chandrashtamam(int[] star, String[] signs) {
        String[] result = new String[DAYS];
        for (int d = 0; d < DAYS; d++)
            result[d] = signs[(star[d] * 4 / 9 + 5) % 12];
        return result;
    }

    public static int[] lookup(int[] indexes, int... table) {
        int[] result = new int[indexes.length];
        // Every index must be below table.length.
        for (int d = 0; d < indexes.length; d++)
            result[d] = table[indexes[d]];
        return result;
    }

    /** True on the days whose value is one of the given ones. */
    public static boolean[] when(int[] values, int... wanted) {
        boolean[] result = new boolean[values.length];
        for (int d = 0; d < values.length; d++)
            for (int w : wanted)
                result[d] |= values[d] == w;
        return result;
    }

    /** The flagged days that fall on the given weekday. */
    public static boolean[] onWeekday(boolean[] flags, int weekday) {
        boolean[] result = new boolean[flags.length];
        for (int d = 0; d < flags.length; d++)
            result[d] = flags[d] && weekday(d) == weekday;
        return result;
    }

    public static int[] moonPhases(int[] thithi, int newMoon, int waxing, int fullMoon, int waning) {
        int[] result = new int[DAYS];
        for (int d = 0; d < DAYS; d++)
            result[d] = thithi[d] == 29 ? newMoon : thithi[d] == 14 ? fullMoon : thithi[d] < 14 ? waxing : waning;
        return result;
    }

    /** Each day's different non-blank texts of the given per-day arrays, joined with commas. */
    public static String[] merge(String[]... arrays) {
        String[] result = blank();
        for (String[] array : arrays)
            for (int d = 0; d < DAYS; d++)
                if (!array[d].isEmpty() && !Arrays.asList(result[d].split(", ")).contains(array[d]))
                    result[d] += (result[d].isEmpty() ? "" : ", ") + array[d];
        return result;
    }

    /** Each day's sign, given the days on which the signs start. */
    public static int[] signs(int[] starts, int... signs) {
        int[] result = new int[DAYS];
        for (int d = 0; d < DAYS; d++)
            result[d] = signs[period(starts, d)];
        return result;
    }

    /** Each day's planets in the given sign, by the planets' day-by-day signs. */
    public static String[] chart(int sign, String[] planets, int[][] planetSigns) {
        String[] result = blank();
        for (int d = 0; d < DAYS; d++)
            for (int p = 0; p < planets.length; p++)
                if (planetSigns[p][d] == sign)
                    result[d] += (result[d].isEmpty() ? "" : " ") + planets[p];
        return result;
    }

    public static String[] blank() {
        String[] result = new String[DAYS];
        // The entries are empty strings rather than nulls, so callers can trim, test isEmpty and
        // append without a null check.
        Arrays.fill(result, "");
        return result;
    }
}
