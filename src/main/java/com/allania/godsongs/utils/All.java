package com.allania.godsongs.utils;

import static com.allania.godsongs.utils.CalendarUtils.byWeekday;
import static com.allania.godsongs.utils.CalendarUtils.cycle;
import static com.allania.godsongs.utils.CalendarUtils.dayText;
import static com.allania.godsongs.utils.CalendarUtils.days;
import static com.allania.godsongs.utils.CalendarUtils.firstOf;
import static com.allania.godsongs.utils.CalendarUtils.inPeriods;
import static com.allania.godsongs.utils.CalendarUtils.isSet;
import static com.allania.godsongs.utils.CalendarUtils.periodDays;
import static com.allania.godsongs.utils.CalendarUtils.periodNames;

import com.allania.godsongs.R;
import com.allania.godsongs.ui.NamesShowActivity;
import com.allania.godsongs.ui.SubaMugurthaactivity;

/**
 * The 2021 day data of the home screen, the day sheet and the festival lists. Per-day arrays are
 * indexed by the 0-based day of the year (366 entries), month arrays by the 0-based month and
 * weekday arrays by the 0-based weekday, Sunday first.
 */
public interface All {
    /**
     * The same array as SubaMugurthaactivity.monthArr, not a copy.
     */
    String[] engMonthArr = SubaMugurthaactivity.monthArr;
    String[] tamilDayArr = {"ஞாயிறு", "திங்கள்", "செவ்வாய்", "புதன்", "வியாழன்", "வெள்ளி", "சனி"};

    /** Tamil months: Margazhi 17 on 1 January, Thai 1 on 14 January, and so on (see subaArr). */
    int[] tamilMonthStart = {0, 13, 43, 72, 103, 134, 165, 197, 228, 259, 290, 320, 349};
    /**
     * Thirteen names for thirteen starts. Margazhi appears twice because the year opens and closes
     * in it. Day 13 is 14 January and day 103 is 14 April.
     */
    String[] tamilMonthArr = periodNames(tamilMonthStart, "மார்கழி", "தை", "மாசி", "பங்குனி", "சித்திரை",
            "வைகாசி", "ஆனி", "ஆடி", "ஆவணி", "புரட்டாசி", "ஐப்பசி", "கார்த்திகை", "மார்கழி");
    /**
     * 17 is the Tamil day that falls on day 0, as noted above.
     */
    String[] tamilMonthDayArr = periodDays(tamilMonthStart, 17);
    /** The Tamil year: Saarvari until Chithirai 1, then Plava. */
    String[] sansMonthArr = periodNames(new int[]{0, 103}, "சார்வரி", "பிலவ");
    /**
     * These are 0-based days of the year: day 197 is 17 July and day 349 is 16 December.
     */
    String[] tamilMonthCaptionArr = periodNames(new int[]{0, 13, 197, 349}, "தட்சிணாயனம்", "உத்தராயணம்", "தட்சிணாயனம்", "தட்சிணாயனம்");

    /** Hijri months as observed in Tamil Nadu: Jamathul Awwal 17 on 1 January. */
    int[] jamathStart = {0, 14, 43, 73, 103, 133, 162, 192, 221, 251, 280, 310, 339};
    String[] jamathArr = periodNames(jamathStart, "ஜமாதுல் அவ்வல்", "ஜமாதுல் ஆகிர்", "ரஜப்", "ஷஅபான்", "ரமலான்",
            "ஷவ்வால்", "துல்கஅதா", "துல்ஹஜ்", "முஹர்ரம்", "ஸஃபர்", "ரபியுல் அவ்வல்", "ரபியுல் ஆகிர்", "ஜமாதுல் அவ்வல்");
    /**
     * 17 is the Hijri day that falls on day 0.
     */
    String[] jamathDayArr = periodDays(jamathStart, 17);

    /**
     * Moon: thithi as a running count, 14.5 at the full moon of 30 December 2020 and 15 more at
     * each new or full moon of 2021 after it. Thithi 0 to 14 wax (14 is pournami), 15 to 29 wane
     * (29 is amavasai).
     */
    double[] thithiCount = CalendarUtils.linear(new int[]{-2, 12, 27, 41, 57, 71, 86, 101, 116, 130, 145, 160,
            174, 190, 204, 219, 233, 249, 262, 278, 292, 307, 322, 337, 352, 366}, 14.5, 15);
    /**
     * In thithiCount, -2 is 30 December 2020 at 14.5. Each later entry adds 15, so day 12, 13
     * January, reaches 29.5, a new moon.
     */
    int[] thithiIndex = CalendarUtils.thithis(thithiCount);
    /** The time, seen from sunrise, at which each day's thithi ends. */
    String[] ammArr = CalendarUtils.thithiEnds(thithiCount);
    /**
     * All five names are one array, so changing one changes all.
     */
    String[] ammHomeArr = ammArr, pournArr = ammArr, astamiArr = ammArr, navamiArr = ammArr, thasamiArr = ammArr;
    String[] thithiArr = CalendarUtils.thithiNames(thithiIndex, ammArr);
    /** Moon's star: 27 stars in 27.32 days, Poosam on 1 January. */
    int[] starIndex = CalendarUtils.stars(7.9);
    /**
     * starIndex values index NamesShowActivity.starArr, so that array must keep the order of the
     * 27 stars.
     */
    String[] nachathiramArr = CalendarUtils.names(starIndex, NamesShowActivity.starArr);
    /** Chandrashtamam: the sign whose eighth sign holds the moon. */
    String[] chandrastamArr = CalendarUtils.chandrashtamam(starIndex, NamesShowActivity.rasiArr);
    /** Keezh (0), mel (1) or sama (2) nokku naal, by the day's star. */
    int[] jathIndex = CalendarUtils.lookup(starIndex,
            2, 0, 0, 1, 2, 1, 2, 1, 0, 0, 0, 1, 2, 2, 2, 0, 2, 2, 0, 0, 1, 1, 1, 1, 0, 1, 2);

    /**
     * 29 is amavasai, 14 is pournami and 0 is the first waxing thithi.
     */
    boolean[] ammBoolArr = CalendarUtils.when(thithiIndex, 29);
    boolean[] pournBoolArr = CalendarUtils.when(thithiIndex, 14);
    boolean[] chandraBoolArr = CalendarUtils.when(thithiIndex, 0);
    boolean[] sathurthiBoolArr = CalendarUtils.when(thithiIndex, 3);
    boolean[] sastiBoolArr = CalendarUtils.when(thithiIndex, 5);
    boolean[] astamiBoolArr = CalendarUtils.when(thithiIndex, 7);
    /**
     * Two indices mark the same thithi in both halves: 8 and 23 are the ninth of the waxing and
     * the waning half. The same holds for 9 and 24, 10 and 25, and 12 and 27.
     */
    boolean[] navamiBoolArr = CalendarUtils.when(thithiIndex, 8, 23);
    boolean[] thasamiBoolArr = CalendarUtils.when(thithiIndex, 9, 24);
    boolean[] ekaBoolArr = CalendarUtils.when(thithiIndex, 10, 25);
    boolean[] piraBoolArr = CalendarUtils.when(thithiIndex, 12, 27);
    /**
     * 18 is the fourth waning thithi (15 + 3).
     */
    boolean[] sangadaBoolArr = CalendarUtils.when(thithiIndex, 18);
    /**
     * 22 is the eighth waning thithi (15 + 7).
     */
    boolean[] theiBoolArr = CalendarUtils.when(thithiIndex, 22);
    /**
     * 28 is the fourteenth waning thithi, the day before amavasai.
     */
    boolean[] sivaBoolArr = CalendarUtils.when(thithiIndex, 28);
    /**
     * Weekday 6 is Saturday, since Sunday is 0.
     */
    boolean[] saniBoolArr = CalendarUtils.onWeekday(piraBoolArr, 6);
    /**
     * 2 and 21 are 0-based indexes into starArr.
     */
    boolean[] keerBoolArr = firstOf(starIndex, 2);
    boolean[] thiruBoolArr = firstOf(starIndex, 21);
    boolean[] subaBoolArr = days(CalendarUtils.listedDays(SubaMugurthaactivity.subaArr));
    /** Kari naal: fixed day numbers of each Tamil month. */
    boolean[] kariBoolArr = days(inPeriods(new int[]{13, 43, 72, 103, 134, 165, 197, 228, 259, 290, 320, 349}, new int[][]{
            {1, 2, 3, 11, 17}, {15, 16, 17}, {6, 15, 19}, {6, 15}, {7, 16, 17}, {1, 6}, {2, 10, 20}, {2, 9, 28},
            {16, 29}, {6, 20}, {1, 10, 17}, {6, 9, 11}}));
    /**
     * Four drawables, for new, waxing, full and waning, chosen from thithiIndex.
     */
    int[] moonPhaseArr = CalendarUtils.moonPhases(thithiIndex,
            R.drawable.ic_moon_new, R.drawable.ic_moon_waxing, R.drawable.ic_moon_full, R.drawable.ic_moon_waning);

    /** 2021 holidays and festivals, blank on other days. */
    String[] govtArr = CalendarUtils.merge(dayText("ஆங்கில புத்தாண்டு", 0), dayText("பொங்கல்", 13),
            dayText("திருவள்ளுவர் தினம்", 14), dayText("உழவர் திருநாள்", 15), dayText("குடியரசு தினம்", 25),
            dayText("தைப்பூசம்", 27), dayText("புனித வெள்ளி", 91), dayText("தெலுங்கு வருடப் பிறப்பு", 102),
            dayText("தமிழ் புத்தாண்டு", 103), dayText("மகாவீர் ஜெயந்தி", 114), dayText("மே தினம்", 120),
            dayText("ரம்ஜான்", 133), dayText("பக்ரீத்", 201), dayText("சுதந்திர தினம்", 226), dayText("மொஹரம்", 230),
            dayText("கிருஷ்ண ஜெயந்தி", 241), dayText("விநாயகர் சதுர்த்தி", 252), dayText("காந்தி ஜெயந்தி", 274),
            dayText("ஆயுத பூஜை", 286), dayText("விஜயதசமி", 287), dayText("மிலாடி நபி", 291), dayText("தீபாவளி", 307),
            dayText("கிறிஸ்துமஸ்", 358));
    /**
     * Day numbers are 0-based days of 2021: 25 is 26 January, 226 is 15 August and 358 is 25
     * December.
     */
    String[] hinduArr = CalendarUtils.merge(dayText("தைப்பொங்கல்", 13), dayText("தைப்பூசம்", 27),
            dayText("மகா சிவராத்திரி", 69), dayText("பங்குனி உத்திரம்", 86), dayText("தமிழ் புத்தாண்டு", 103),
            dayText("ஸ்ரீராம நவமி", 110), dayText("வைகாசி விசாகம்", 144), dayText("ஆடிப்பெருக்கு", 214),
            dayText("கிருஷ்ண ஜெயந்தி", 241), dayText("விநாயகர் சதுர்த்தி", 252), dayText("சரஸ்வதி பூஜை", 286),
            dayText("விஜயதசமி", 287), dayText("தீபாவளி", 307), dayText("கந்த சஷ்டி", 312),
            dayText("கார்த்திகை தீபம்", 322), dayText("வைகுண்ட ஏகாதசி", 347));
    String[] muslimArr = CalendarUtils.merge(dayText("ஷப்-இ-மிராஜ்", 69), dayText("ஷப்-இ-பராஅத்", 87),
            dayText("ரமலான் நோன்பு ஆரம்பம்", 103), dayText("ரம்ஜான்", 133), dayText("பக்ரீத்", 201),
            dayText("ஹிஜ்ரி புத்தாண்டு", 221), dayText("மொஹரம்", 230), dayText("மிலாடி நபி", 291));
    String[] christArr = CalendarUtils.merge(dayText("புத்தாண்டு", 0), dayText("திருக்காட்சி விழா", 5),
            dayText("சாம்பல் புதன்", 47), dayText("குருத்தோலை ஞாயிறு", 86), dayText("பெரிய வியாழன்", 90),
            dayText("புனித வெள்ளி", 91), dayText("ஈஸ்டர்", 93), dayText("விண்ணேற்பு விழா", 132),
            dayText("பெந்தகோஸ்தே", 142), dayText("மாதா விண்ணேற்பு", 226), dayText("மாதா பிறந்த நாள்", 250),
            dayText("கல்லறை திருநாள்", 305), dayText("கிறிஸ்துமஸ்", 358));
    /**
     * A day is marked when its list has text for that day.
     */
    boolean[] govtBoolArr = isSet(govtArr), hinduBoolArr = isSet(hinduArr), muslimBoolArr = isSet(muslimArr),
            christBoolArr = isSet(christArr);
    /** The day's festivals, for the home highlight and the day sheet's vishesham. */
    String[] festiveArr = CalendarUtils.merge(hinduArr, muslimArr, christArr, govtArr), viseshamArr = festiveArr;

    /** Nalla neram, Gowri nalla neram, raagu, kuligai and emagandam by weekday. */
    String[] morTimeArr = byWeekday("07.30 - 08.30", "06.30 - 07.30", "07.30 - 08.30", "09.30 - 10.30",
            "10.30 - 11.30", "09.30 - 10.30", "10.30 - 11.30");
    /**
     * Seven values per array, Sunday first, as in the arrays around it.
     */
    String[] eveTimeArr = byWeekday("03.30 - 04.30", "04.30 - 05.30", "04.30 - 05.30", "04.30 - 05.30",
            "12.30 - 01.30", "04.30 - 05.30", "04.30 - 05.30");
    String[] morKeelArr = byWeekday("10.30 - 11.30", "09.30 - 10.30", "01.30 - 02.30", "10.30 - 11.30",
            "12.30 - 01.30", "12.30 - 01.30", "10.30 - 11.30");
    String[] nightKeelArr = byWeekday("01.30 - 02.30", "07.30 - 08.30", "07.30 - 08.30", "06.30 - 07.30",
            "06.30 - 07.30", "06.30 - 07.30", "09.30 - 10.30");
    /**
     * Each span is 90 minutes, and index 0 is Sunday.
     */
    String[] raaguArr = {"04.30 - 06.00", "07.30 - 09.00", "03.00 - 04.30", "12.00 - 01.30", "01.30 - 03.00",
            "10.30 - 12.00", "09.00 - 10.30"};
    String[] kuligaiArr = {"03.00 - 04.30", "01.30 - 03.00", "12.00 - 01.30", "10.30 - 12.00", "09.00 - 10.30",
            "07.30 - 09.00", "06.00 - 07.30"};
    String[] emagandamArr = {"12.00 - 01.30", "10.30 - 12.00", "09.00 - 10.30", "07.30 - 09.00", "06.00 - 07.30",
            "03.00 - 04.30", "01.30 - 03.00"};
    /** Soolam and its parigaram by weekday. */
    String[] soolamArr = {"மேற்கு", "கிழக்கு", "வடக்கு", "வடக்கு", "தெற்கு", "மேற்கு", "கிழக்கு"};
    /**
     * Pairs with soolamArr by weekday index, so both arrays must keep the same order.
     */
    String[] parigaramArr = {"வெல்லம்", "தயிர்", "பால்", "பால்", "தைலம்", "வெல்லம்", "தயிர்"};
    /** Sunrise and sunset at Chennai, to a few minutes. */
    String[] morArr = CalendarUtils.seasonal(366, 25, 20), eveArr = CalendarUtils.seasonal(1088, 30, 180);

    /** Samples that vary by day. */
    String[] sooranamArr = cycle(0, "பவம்", "பாலவம்", "கௌலவம்", "தைதுலம்", "கரசை", "வனசை", "பத்திரை");
    String[] yogamArr = cycle(0, "சித்த யோகம்", "அமிர்த யோகம்", "சித்த யோகம்", "மரண யோகம்", "அமிர்த யோகம்");
    String[] healthTipArr = cycle(0, "காலையில் வெந்நீர் அருந்துவது செரிமானத்துக்கு நல்லது.",
            "தினமும் அரை மணி நேரம் நடப்பது இதயத்துக்கு நல்லது.", "இரவு உணவை எளிமையாக முன்னதாக உண்ணுங்கள்.",
            "நாள்தோறும் போதுமான தண்ணீர் அருந்துங்கள்.", "கீரை வகைகள் இரும்புச் சத்தைத் தரும்.",
            "இரவில் ஏழு மணி நேரம் உறங்குங்கள்.", "பழங்களைச் சாறாக்காமல் முழுதாக உண்ணுங்கள்.");
}
