package com.allania.godsongs.ui;

import static com.allania.godsongs.Screens.started;
import static com.allania.godsongs.Screens.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.Spinner;

import com.allania.godsongs.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PoruthamTest {

    /**
     * Idling the main looper runs the selection callbacks, so a dependent spinner is refilled
     * before the next step reads it.
     */
    static void select(Activity activity, int id, int position) {
        ((Spinner) activity.findViewById(id)).setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void choosingSignsAndStarsShowsThePairsPoruthams() {
        Activity home = Robolectric.setupActivity(PoruthamHomeActivity.class);
        select(home, R.id.sp_man_horo, 1);       // Rishabam: Karthigai, Rohini, Mirugasirisham
        Spinner manStar = home.findViewById(R.id.sp_man_star);
        // The star spinner lists only the stars of the chosen sign.
        assertEquals(3, manStar.getAdapter().getCount());
        assertEquals("\u0bb0\u0bcb\u0bb9\u0bbf\u0ba3\u0bbf", manStar.getAdapter().getItem(1));
        select(home, R.id.sp_man_star, 1);       // Rohini (3)
        select(home, R.id.sp_woman_horo, 4);     // Simmam: Magam, Pooram, Uthiram
        select(home, R.id.sp_woman_star, 0);     // Magam (9)
        home.findViewById(R.id.bt_done).performClick();

        Intent intent = started(home);
        // In the extras, stars are indexed 0 to 26 and signs 0 to 11.
        assertEquals(3, intent.getIntExtra("male_star", -1));
        assertEquals(1, intent.getIntExtra("male_rassi", -1));
        assertEquals(9, intent.getIntExtra("female_star", -1));
        assertEquals(4, intent.getIntExtra("female_rassi", -1));
        Activity result = Robolectric.buildActivity(PoruthamResultActivity.class, intent).setup().get();
        ListView list = result.findViewById(R.id.listView);
        assertEquals(10, list.getAdapter().getCount());
        // Rohini is the 22nd star from Magam; Rishabam the 10th sign from Simmam; Venus is Sun's enemy
        boolean[] expected = {true, false, true, true, true, true, false, false, true, true};
        for (int i = 0; i < 10; i++)
            assertEquals(PoruthamResultActivity.NAMES[i] + " - " + (expected[i] ? "உண்டு" : "இல்லை"), list.getAdapter().getItem(i));
        // Seven of the ten expected values are true.
        assertEquals("பொருத்தங்கள்: 7 / 10", text(result, R.id.tv_count));
        assertEquals("உத்தமம்", text(result, R.id.tv_verdict));
    }

    @Test
    public void countsRunFromTheGirlsStarAndWrapPastTheLast() {
        // girl Revathi (26), boy Aswini (0): the boy is the 2nd star, so dinam matches, mahendram does not
        boolean[] wrap = PoruthamResultActivity.poruthams(0, 0, 26, 11);
        assertTrue(wrap[0]);
        assertFalse(wrap[2]);
        assertFalse(wrap[3]);
        // girl Aswini (0), boy Revathi (26): the 27th star; stree deergham holds
        boolean[] back = PoruthamResultActivity.poruthams(26, 11, 0, 0);
        assertTrue(back[0]);
        assertTrue(back[3]);
        // the 4th star (Rohini from Aswini) is mahendram
        assertTrue(PoruthamResultActivity.poruthams(3, 1, 0, 0)[2]);
    }

    @Test
    public void sameRajjuAndVedhaiPairsFail() {
        // Aswini and Magam are both feet rajju: no rajju, so no match whatever the count
        boolean[] sameRajju = PoruthamResultActivity.poruthams(9, 4, 0, 0);
        assertFalse(sameRajju[8]);
        assertEquals("பொருத்தம் இல்லை", PoruthamResultActivity.verdict(sameRajju));
        // Aswini and Kettai are vedhai; Mirugasirisham, Chithirai and Avittam to one another
        assertFalse(PoruthamResultActivity.poruthams(17, 7, 0, 0)[9]);
        // Boy Avittam (22), girl Mirugasirisham (4).
        assertFalse(PoruthamResultActivity.poruthams(22, 9, 4, 1)[9]);
        // Rohini and Aswini are not vedhai, so this pair passes.
        assertTrue(PoruthamResultActivity.poruthams(3, 1, 0, 0)[9]);
    }

    @Test
    public void rasiCountsFromTheGirlsSign() {
        boolean[] rasi = new boolean[12];
        for (int count = 1; count <= 12; count++)
            rasi[count - 1] = PoruthamResultActivity.poruthams(0, (count - 1) % 12, 0, 0)[5];
        assertArrayEquals(new boolean[]{true, false, false, false, false, false, true, false, true, true, true, false}, rasi);
        // counted from the girl: boy Mesham, girl Meenam is the 2nd sign
        assertFalse(PoruthamResultActivity.poruthams(0, 0, 26, 11)[5]);
    }
}
