package com.allania.godsongs.ui;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.allania.godsongs.R;

/**
 * Shows the ten poruthams of a pair, from the 0-based stars (27) and signs (12) that
 * PoruthamHomeActivity sends, how many of them match and a verdict. Counts run from the girl's
 * star or sign to the boy's, both included.
 */
public class PoruthamResultActivity extends AppCompatActivity {
    /**
     * Order matters: poruthams returns its flags in this order, and verdict reads rajju at index
     * 8.
     */
    public static final String[] NAMES = {"தினப் பொருத்தம்", "கணப் பொருத்தம்", "மகேந்திரப் பொருத்தம்",
            "ஸ்திரீ தீர்க்கப் பொருத்தம்", "யோனிப் பொருத்தம்", "ராசிப் பொருத்தம்", "ராசி அதிபதிப் பொருத்தம்",
            "வசியப் பொருத்தம்", "ரஜ்ஜுப் பொருத்தம்", "வேதைப் பொருத்தம்"};
    /** Ganam of each star: 0 deva, 1 manushya, 2 rakshasa. */
    static final int[] GANAM = {0, 1, 2, 1, 0, 1, 0, 0, 2, 2, 1, 1, 0, 2, 0, 2, 0, 2, 2, 1, 1, 0, 2, 2, 1, 1, 0};
    /** Yoni animal of each star, and the pairs of animals that are enemies. */
    static final int[] YONI = {0, 1, 2, 3, 3, 4, 5, 2, 5, 6, 6, 7, 8, 9, 8, 9, 10, 10, 4, 11, 12, 11, 13, 0, 13, 7, 1};
    /**
     * The pairs are unordered; contains checks both orders.
     */
    static final int[][] YONI_ENEMIES = {{0, 8}, {1, 13}, {2, 11}, {3, 12}, {4, 10}, {5, 6}, {7, 9}};
    /** Lord of each sign (0 sun, 1 moon, 2 mars, 3 mercury, 4 jupiter, 5 venus, 6 saturn) and each lord's enemies. */
    static final int[] LORD = {2, 5, 3, 1, 0, 3, 5, 2, 4, 6, 6, 4};
    /**
     * Indexed by lord, 0 to 6. The check runs both ways, so a one-sided enemy still fails.
     */
    static final int[][] LORD_ENEMIES = {{5, 6}, {}, {3}, {1}, {3, 5}, {0, 1}, {0, 1, 2}};
    /** The signs each sign holds in vasiyam. */
    static final int[][] VASIYAM = {{4, 7}, {3, 6}, {5}, {7, 8}, {6}, {1, 11}, {9}, {3}, {11}, {0, 10}, {0}, {9}};
    /** Each star's vedhai star; Mirugasirisham, Chithirai and Avittam (-1) are vedhai to one another. */
    static final int[] VEDHAI = {17, 16, 15, 14, -1, 21, 20, 19, 18, 26, 25, 24, 23, -1, 3, 2, 1, 0, 8, 7, 6, 5, -1, 12, 11, 10, 9};

    /** Which of the ten poruthams match, in the order of NAMES. */
    public static boolean[] poruthams(int maleStar, int maleRasi, int femaleStar, int femaleRasi) {
        // Counts run inclusively from the girl's star to the boy's: girl 0 and boy 3 give 4. The
        // same star gives 1, never 0; signs work the same way.
        int star = (maleStar - femaleStar + 27) % 27 + 1, rasi = (maleRasi - femaleRasi + 12) % 12 + 1;
        // Dinam matches counts whose remainder by 9 is even, e.g. 2, 4 and 9. Mahendram matches 4,
        // 7, ..., 25. Stree deergham matches counts over 13. Rasi matches 1, 7, 9, 10 and 11.
        // Vedhai fails when the girl's vedhai star is the boy's, or when both stars are in the -1
        // group but differ.
        return new boolean[]{
                star % 9 % 2 == 0,
                GANAM[maleStar] == GANAM[femaleStar] || (GANAM[maleStar] != 2 && GANAM[femaleStar] != 2),
                star % 3 == 1 && star > 1,
                star > 13,
                !contains(YONI_ENEMIES, YONI[maleStar], YONI[femaleStar]),
                rasi == 1 || (rasi >= 7 && rasi != 8 && rasi != 12),
                !has(LORD_ENEMIES[LORD[maleRasi]], LORD[femaleRasi]) && !has(LORD_ENEMIES[LORD[femaleRasi]], LORD[maleRasi]),
                has(VASIYAM[femaleRasi], maleRasi) || has(VASIYAM[maleRasi], femaleRasi),
                rajju(maleStar) != rajju(femaleStar),
                !(VEDHAI[femaleStar] == maleStar || (VEDHAI[femaleStar] == -1 && VEDHAI[maleStar] == -1 && maleStar != femaleStar))};
    }

    /** Rajju of a star: 0 feet, 1 waist, 2 navel, 3 neck, 4 head, rising and falling every nine stars. */
    static int rajju(int star) {
        // Star 0 gives 0, star 4 gives 4, star 5 gives 3 and star 9 gives 0 again.
        return Math.min(star % 9, 8 - star % 9);
    }

    static boolean has(int[] values, int value) {
        for (int v : values)
            if (v == value)
                return true;
        return false;
    }

    static boolean contains(int[][] pairs, int a, int b) {
        for (int[] pair : pairs)
            if ((pair[0] == a && pair[1] == b) || (pair[0] == b && pair[1] == a))
                return true;
        return false;
    }

    static int count(boolean[] matched) {
        int count = 0;
        for (boolean m : matched)
            count += m ? 1 : 0;
        return count;
    }

    /** Without rajju there is no match; else seven or more is best and five or more fair. */
    public static String verdict(boolean[] matched) {
        int count = count(matched);
        // Index 8 is rajju; reordering NAMES must move this index too.
        if (!matched[8] || count < 5)
            return "பொருத்தம் இல்லை";
        return count >= 7 ? "உத்தமம்" : "மத்திமம்";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.form_porutham_result);
        // Missing extras give star 0 and sign 0. The keys must match the sender's spelling, rassi
        // included.
        int maleStar = getIntent().getIntExtra("male_star", 0), maleRasi = getIntent().getIntExtra("male_rassi", 0);
        int femaleStar = getIntent().getIntExtra("female_star", 0), femaleRasi = getIntent().getIntExtra("female_rassi", 0);
        ((TextView) findViewById(R.id.textTitle)).setText("ஆண்: " + NamesShowActivity.starArr[maleStar]
                + ", பெண்: " + NamesShowActivity.starArr[femaleStar]);
        boolean[] matched = poruthams(maleStar, maleRasi, femaleStar, femaleRasi);
        String[] rows = new String[NAMES.length];
        for (int i = 0; i < NAMES.length; i++)
            rows[i] = NAMES[i] + " - " + (matched[i] ? "உண்டு" : "இல்லை");
        ((ListView) findViewById(R.id.listView)).setAdapter(new ArrayAdapter<>(this, R.layout.simple_list_item_1, rows));
        ((TextView) findViewById(R.id.tv_count)).setText("பொருத்தங்கள்: " + count(matched) + " / 10");
        ((TextView) findViewById(R.id.tv_verdict)).setText(verdict(matched));
    }
}
