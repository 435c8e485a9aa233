/*
 * Robolectric tests for the rasi grid of NamesShowActivity, whose peyarchi extra chooses what a
 * tapped rasi opens. tapRasi builds the grid, checks it holds 12 rasis, lays all of them out,
 * clicks one and returns the started intent. The tests take the first and last positions, 0 and
 * 11, and check that the opened screen shows that position's entry of the matching string array,
 * and a title taken from rasiArr at the same position.
 */
package com.allania.godsongs.ui;

import static com.allania.godsongs.Screens.started;
import static com.allania.godsongs.Screens.text;
import static com.allania.godsongs.Screens.layOut;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.allania.godsongs.MonthWebviewActivity;
import com.allania.godsongs.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PeyarchiTest {

    /** Opens the rasi grid for the key and taps the rasi at the position; returns what it started. */
    static Intent tapRasi(String peyarchi, int position) {
        Activity grid = Robolectric.buildActivity(NamesShowActivity.class,
                new Intent().putExtra("peyarchi", peyarchi)).setup().get();
        RecyclerView list = grid.findViewById(R.id.thirukkuralRecycler);
        assertEquals(12, list.getAdapter().getItemCount());
        // findViewHolderForAdapterPosition returns null for a row that was never laid out, so 4000
        // pixels must fit all twelve rows, including position 11.
        layOut(list, 4000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        return started(grid);
    }

    @Test
    public void transitGridsOpenThatRasisReading() {
        String[] keys = {"guru", "sani", "ragu"};
        // The three arrays are parallel: index k pairs a key with its readings array and the
        // screen it must open.
        int[] readings = {R.array.guru_palan, R.array.sani_palan, R.array.rahu_kethu_palan};
        Class<?>[] screens = {GuruViewActivity.class, SaniViewActivity.class, RahuKethuViewActivity.class};
        for (int k = 0; k < keys.length; k++)
            for (int position : new int[]{0, 11}) {
                Intent intent = tapRasi(keys[k], position);
                assertEquals(screens[k].getName(), intent.getComponent().getClassName());
                // asSubclass turns the Class<?> into a Class of Activity, which buildActivity
                // requires; a screen that is not an Activity fails here.
                Activity screen = Robolectric.buildActivity(screens[k].asSubclass(Activity.class), intent).setup().get();
                assertEquals(screen.getResources().getStringArray(readings[k])[position], text(screen, R.id.tv_palan));
                // Only the end of the title is checked, so any text before the rasi name passes.
                assertTrue(text(screen, R.id.textTitle).endsWith(NamesShowActivity.rasiArr[position]));
            }
    }

    @Test
    public void monthlyGridOpensThatRasisPalanInTheWebView() {
        for (int position : new int[]{0, 11}) {
            Intent intent = tapRasi("rasi", position);
            Activity screen = Robolectric.buildActivity(MonthWebviewActivity.class, intent).setup().get();
            assertEquals(NamesShowActivity.rasiArr[position], text(screen, R.id.textTitle));
            // The page is read from the data of the last loadDataWithBaseURL call that
            // ShadowWebView recorded, so the screen must load its HTML that way and not from a
            // URL.
            String html = shadowOf((android.webkit.WebView) screen.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data;
            assertTrue(html.contains(screen.getResources().getStringArray(R.array.month_palan)[position]));
        }
    }
}
