/*
 * Robolectric tests for the list screens fed from bundled data: the kural, aathichudi and lizard
 * lists, the measures list and the star grid of baby names. The recycler screens share the
 * thirukkuralRecycler id, so the helpers read any of them the same way: count asks the adapter for
 * its size, and firstRow lays the list out before it reads a row. The star grid test also follows
 * a tap on a star into the result screen through the started intent.
 */
package com.allania.godsongs.ui;

import static com.allania.godsongs.Screens.layOut;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.allania.godsongs.R;
import com.allania.godsongs.model.Star;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ListScreensTest {

    /** Lays the list out and returns its first row. */
    static View firstRow(Activity activity) {
        // The same id is looked up on each screen that uses these helpers, so a layout giving its
        // list another id would make this return null.
        RecyclerView list = activity.findViewById(R.id.thirukkuralRecycler);
        // A RecyclerView adds its child views only during layout, so without this step
        // getChildAt(0) would return null; 2000 pixels leaves room for at least the first row.
        layOut(list, 2000);
        return list.getChildAt(0);
    }

    static int count(Activity activity) {
        // The adapter count covers every item, not only the rows that were laid out.
        return ((RecyclerView) activity.findViewById(R.id.thirukkuralRecycler)).getAdapter().getItemCount();
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void thirukkuralListsTheKuralsOfTheAsset() {
        Activity activity = Robolectric.setupActivity(ThirukkuralActivity.class);
        assertEquals(3, count(activity));
        View row = firstRow(activity);
        assertEquals("1", text(row, R.id.txtNumber));
        assertEquals("அகர முதல எழுத்தெல்லாம் ஆதி", text(row, R.id.txtLine1));
        assertEquals("பகவன் முதற்றே உலகு", text(row, R.id.txtLine2));
        assertTrue(text(row, R.id.txtDesc).startsWith("எழுத்துகள்"));
        // The ad view must be GONE on this screen, not merely INVISIBLE.
        assertEquals(View.GONE, activity.findViewById(R.id.adView).getVisibility());
    }

    @Test
    public void aathichudiListsAllLinesWithTranslations() {
        Activity activity = Robolectric.setupActivity(AathichudiActivity.class);
        assertEquals(109, count(activity));
        View row = firstRow(activity);
        assertEquals("அறம் செய விரும்பு", text(row, R.id.txtMain));
        assertEquals("Translate: Desire to do charity", text(row, R.id.txtTrans));
    }

    @Test
    public void lizardListsEveryPartWithBothReadings() {
        Activity activity = Robolectric.setupActivity(LizardActivity.class);
        assertEquals(16, count(activity));
        View row = firstRow(activity);
        assertEquals("பாகம் : தலை", text(row, R.id.txtPaagam));
        assertEquals("இடது :துன்பம்", text(row, R.id.txtLeft));
        assertEquals("வலது : கலகம்", text(row, R.id.txtRight));
        // Passes only if the title view is an AppCompatTextView, as AppCompat's inflater makes of
        // a plain TextView tag.
        assertTrue(activity.findViewById(R.id.textTitle) instanceof AppCompatTextView);
    }

    @Test
    public void manaiAdiListsTheMeasures() {
        Activity activity = Robolectric.setupActivity(ManaiAdiActivity.class);
        ListView list = activity.findViewById(R.id.listView);
        // This screen uses a ListView, whose adapter hands back each item as a string with tabs
        // between its parts.
        assertEquals(45, list.getAdapter().getCount());
        assertEquals("6 அடி\t-\tநன்மை உண்டு", list.getAdapter().getItem(0));
    }

    @Test
    public void babyNamesOpenTheLettersOfTheTappedStar() {
        Activity grid = Robolectric.buildActivity(NamesShowActivity.class,
                new Intent().putExtra("peyarchi", "baby")).setup().get();
        assertEquals(27, count(grid));
        // Every star must carry its own image: 27 stars with 27 distinct image values.
        assertEquals(27, ((NamesShowActivity) grid).starArrayList.stream().map(Star::getStarImage).distinct().count());
        View row = firstRow(grid);
        assertEquals("அஸ்வினி", text(row, R.id.tv_star_name));
        // The click goes to the row's inner parent layout, not to the row view itself, since that
        // inner layout is the view being clicked here.
        row.findViewById(R.id.ll_star_parent).performClick();

        Intent opened = shadowOf(grid).getNextStartedActivity();
        // The started intent is then reused to build the result screen, so its extras must carry
        // the chosen star to it.
        assertEquals(BabyNamesResultActivity.class.getName(), opened.getComponent().getClassName());
        Activity result = Robolectric.buildActivity(BabyNamesResultActivity.class, opened).setup().get();
        assertEquals("அஸ்வினி", ((TextView) result.findViewById(R.id.textTitle)).getText().toString());
        assertEquals("சு,சே,சோ,ல", ((TextView) result.findViewById(R.id.tamilLetter)).getText().toString());
        assertEquals("CHU,CHEY,CHO,LA", ((TextView) result.findViewById(R.id.engLetter)).getText().toString());
    }
}
