/*
 * Robolectric tests of the content screens and their list adapter. browse starts a titles screen
 * on a JSON address under SERVER while an HTTPS server object, started from system properties, is
 * open. It taps the first title, then builds an item screen from the intent that tap started, taps
 * its first item, and checks the web page that follows. The other tests cover a fetch made with no
 * server open, and how the title adapter replaces and appends rows.
 */
package com.allania.godsongs;

import static com.allania.godsongs.Screens.idleUntil;
import static com.allania.godsongs.Screens.started;
import static com.allania.godsongs.Screens.text;
import static com.allania.godsongs.Screens.layOut;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.allania.godsongs.standin.StandInHttpsServer;
import com.allania.godsongs.ui.ListTitleAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class ContentTest {
    /**
     * This is the same base as Util's content address, so the addresses the screens build and the
     * ones asserted here match character for character.
     */
    static final String SERVER = "https://content.example/songs/master/";

    static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.thirukkuralRecycler);
    }

    /** Waits for the list to fill, then taps the row at the position; returns what it started. */
    static Intent tapRow(Activity activity, int position) throws InterruptedException {
        RecyclerView list = list(activity);
        // Rows only arrive after the screen's fetch. Waiting until the adapter has more than
        // position items makes sure a holder for that position can exist before the list is laid
        // out and read.
        idleUntil(() -> list.getAdapter().getItemCount() > position);
        // Laying the list out creates row views, so findViewHolderForAdapterPosition has a holder
        // to return.
        layOut(list, 2000);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        row.findViewById(R.id.list_layout).performClick();
        return started(activity);
    }

    /** Titles -> a title's items -> an item's text, as the home screen starts it. */
    static void browse(Class<? extends Activity> screen, String json, String title, String item, String text) throws Exception {
        // try-with-resources closes the server even when an assertion fails, so it never outlives
        // one browse.
        try (StandInHttpsServer server = StandInHttpsServer.startFromSystemProperties()) {
            Activity titles = Robolectric.buildActivity(screen, new Intent()
                    .putExtra("msgUrl", SERVER + json).putExtra("title", "heading")).setup().get();
            // The "title" extra becomes the screen's heading, which is why "heading" is asserted
            // here.
            assertEquals("heading", text(titles, R.id.textTitle));
            Intent opened = tapRow(titles, 0);
            // Counted after the tap, when the list has surely filled. Both JSON files used with
            // browse are expected to hold exactly two titles.
            assertEquals(2, list(titles).getAdapter().getItemCount());
            assertEquals(title, ((TextView) list(titles).findViewHolderForAdapterPosition(0).itemView
                    .findViewById(R.id.textView)).getText().toString());
            // The tap passes on the same JSON address and the chosen title under title_key. The
            // item screen is then built from that intent alone.
            assertEquals(SERVER + json, opened.getStringExtra("msgUrl"));
            assertEquals(title, opened.getStringExtra("title_key"));

            Activity items = Robolectric.buildActivity(SubTitleActivity.class, opened).setup().get();
            Intent shown = tapRow(items, 0);
            // Item rows are shown without their image view.
            assertEquals(View.GONE, list(items).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imageView).getVisibility());
            assertEquals(item, shown.getStringExtra("title_key"));

            Activity page = Robolectric.buildActivity(WebviewActivity.class, shown).setup().get();
            assertEquals(item, text(page, R.id.textTitle));
            // The page's text is loaded as HTML data with a base URL, so the test only checks that
            // the expected words appear somewhere in it.
            assertTrue(shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data.contains(text));
        }
    }

    @Test
    public void slogamsListTitlesItemsAndText() throws Exception {
        browse(TitleActivity.class, "slogam.json", "விநாயகர் ஸ்லோகம்", "சுக்லாம் பரதரம்", "சுக்லாம் பரதரம் விஷ்ணும்");
    }

    @Test
    public void fastingDayArticlesListTitlesItemsAndText() throws Exception {
        browse(VirathaPalanTitleActivity.class, "viratham.json", "ஏகாதசி விரதம்", "ஏகாதசி விரத முறை", "துவாதசியில்");
    }

    @Test
    public void unreachableServerLeavesTheListEmpty() throws Exception {
        // No server is open here, so both this direct call and the screen's own fetch fail.
        // loadTitles gives null for the failure, and the list keeps zero rows.
        TitleActivity titles = Robolectric.buildActivity(TitleActivity.class, new Intent()
                .putExtra("msgUrl", SERVER + "slogam.json")).setup().get();
        assertEquals(null, TitleActivity.loadTitles(SERVER + "slogam.json"));
        Screens.idleFor(500); // the screen's own fetch has failed by now
        assertEquals(0, list(titles).getAdapter().getItemCount());
    }

    static String row(RecyclerView list, int position) {
        // getChildAt counts laid-out child views, not adapter positions. The two agree here only
        // because every row fits in the laid-out list from the top.
        return ((TextView) list.getChildAt(position).findViewById(R.id.textView)).getText().toString();
    }

    @Test
    public void refilledTitlesReplaceTheRowsAndAddedItemsFollowThem() {
        TitleActivity titles = Robolectric.setupActivity(TitleActivity.class);
        RecyclerView list = list(titles);
        ListTitleAdapter adapter = (ListTitleAdapter) list.getAdapter();
        // A second addTitle replaces the earlier rows instead of adding to them. So after "a", "b"
        // and then "c", one row, "c", is left. addSubtitle then appends after it, which puts "d"
        // at child 1.
        adapter.addTitle(titles, "title", Arrays.asList("a", "b"), Arrays.asList("a.png", "b.png"), SERVER);
        layOut(list, 2000);
        adapter.addTitle(titles, "title", Arrays.asList("c"), Arrays.asList("c.png"), SERVER);
        layOut(list, 2000);
        assertEquals(1, list.getChildCount());
        assertEquals("c", row(list, 0));
        adapter.addSubtitle(titles, Arrays.asList("d"), Collections.emptyList(), Arrays.asList("text"), "subtitle");
        layOut(list, 2000);
        assertEquals(2, list.getChildCount());
        assertEquals("d", row(list, 1));
    }
}
