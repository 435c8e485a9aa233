/*
 * Lets the user pick, for a man and for a woman, one entry of rasiArray and then one of the three
 * names that rasiMap files under it, and sends the choices to PoruthamResultActivity as indexes.
 * Choosing an entry in a horo spinner rebuilds the matching star spinner from rasiMap, so a star
 * spinner offers only the names listed under the current horo choice. onCreate must bind the
 * views, then build the arrays, then attach adapters and listeners, because each step reads fields
 * set by the step before. A banner AdView is requested up front, shown or hidden by its listener,
 * and follows the activity's resume, pause and destroy.
 */
package com.allania.godsongs.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.allania.godsongs.R;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PoruthamHomeActivity extends AppCompatActivity {
    /**
     * The horo spinners list rasiArray, while each star spinner's adapter is replaced on every
     * selection in its horo spinner.
     */
    Spinner manHoro, manStar, wHoro, wStar;
    /**
     * The horo positions are indexes into rasiArray and are sent unchanged. The star positions
     * only run from 0 to 2 within the current three-name list, and the Done button sends naksArray
     * indexes for stars instead of these values.
     */
    int manStarPos = 0, wHoroPos = 0, wStarPos = 0, manHoroPos = 0;
    String rasiArray[];
    List<String> naksArray;
    /**
     * Maps each rasiArray string to a three-name list. Lookups use the horo spinner's displayed
     * text, so the keys must equal the rasiArray strings exactly or get() finds nothing.
     */
    Map<String, String[]> rasiMap;
    Button btnDone;
    ArrayAdapter<String> mNakAdapter, mRasiAdapter, wNaksAdapter, wRasiAdapter;
    AdView mAdView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.form_porutham_home);
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Keeps the banner visible only while an ad is loaded or opened. A failed load, a close,
        // or leaving the app sets it to GONE, so it takes no layout space.
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                mAdView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdClosed() {
                mAdView.setVisibility(View.GONE);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                mAdView.setVisibility(View.GONE);
            }

            @Override
            public void onAdLeftApplication() {
                mAdView.setVisibility(View.GONE);
            }

            @Override
            public void onAdOpened() {
                mAdView.setVisibility(View.VISIBLE);
            }
        });
        // Order matters here: setItemListener needs the spinners from initializeView and the
        // arrays from setArrays, and setButtonDone needs btnDone.
        initializeView();
        setArrays();
        setItemListener();
        setButtonDone();
    }

    private void setArrays() {
        rasiArray = new String[]{"\u0bae\u0bc7\u0bb7\u0bae\u0bcd", "\u0bb0\u0bbf\u0bb7\u0baa\u0bae\u0bcd",
                "\u0bae\u0bbf\u0ba4\u0bc1\u0ba9\u0bae\u0bcd", "\u0b95\u0b9f\u0b95\u0bae\u0bcd",
                "\u0b9a\u0bbf\u0bae\u0bcd\u0bae\u0bae\u0bcd", "\u0b95\u0ba9\u0bcd\u0ba9\u0bbf",
                "\u0ba4\u0bc1\u0bb2\u0bbe\u0bae\u0bcd",
                "\u0bb5\u0bbf\u0bb0\u0bc1\u0b9a\u0bcd\u0b9a\u0bbf\u0b95\u0bae\u0bcd", "\u0ba4\u0ba9\u0bc1\u0b9a\u0bc1",
                "\u0bae\u0b95\u0bb0\u0bae\u0bcd", "\u0b95\u0bc1\u0bae\u0bcd\u0baa\u0bae\u0bcd",
                "\u0bae\u0bc0\u0ba9\u0bae\u0bcd"};
        // Holds 27 names, and a name's position in this list is the star index sent to the result
        // screen, so reordering it changes what PoruthamResultActivity receives.
        naksArray = Arrays.asList("\u0b85\u0bb8\u0bcd\u0bb5\u0bbf\u0ba9\u0bbf", "\u0baa\u0bb0\u0ba3\u0bbf",
                "\u0b95\u0bbe\u0bb0\u0bcd\u0ba4\u0bcd\u0ba4\u0bbf\u0b95\u0bc8", "\u0bb0\u0bcb\u0bb9\u0bbf\u0ba3\u0bbf",
                "\u0bae\u0bbf\u0bb0\u0bc1\u0b95\u0b9a\u0bc0\u0bb0\u0bcd\u0bb7\u0bae\u0bcd",
                "\u0ba4\u0bbf\u0bb0\u0bc1 \u0b86\u0ba4\u0bbf\u0bb0\u0bc8",
                "\u0baa\u0bc1\u0ba9\u0bb0\u0bcd \u0baa\u0bc2\u0b9a\u0bae\u0bcd", "\u0baa\u0bc2\u0b9a\u0bae\u0bcd",
                "\u0b86\u0baf\u0bbf\u0bb2\u0bcd\u0baf\u0bae\u0bcd", "\u0bae\u0b95\u0bae\u0bcd",
                "\u0baa\u0bc2\u0bb0\u0bae\u0bcd", "\u0b89\u0ba4\u0bcd\u0ba4\u0bb0\u0bae\u0bcd",
                "\u0bb9\u0bb8\u0bcd\u0ba4\u0bae\u0bcd", "\u0b9a\u0bbf\u0ba4\u0bcd\u0ba4\u0bbf\u0bb0\u0bc8",
                "\u0bb8\u0bcd\u0bb5\u0bbe\u0ba4\u0bbf", "\u0bb5\u0bbf\u0b9a\u0bbe\u0b95\u0bae\u0bcd",
                "\u0b85\u0ba9\u0bc1\u0bb7\u0bae\u0bcd", "\u0b95\u0bc7\u0b9f\u0bcd\u0b9f\u0bc8",
                "\u0bae\u0bc2\u0bb2\u0bae\u0bcd", "\u0baa\u0bc2\u0bb0\u0bbe\u0b9f\u0bae\u0bcd",
                "\u0b89\u0ba4\u0bcd\u0ba4\u0bbf\u0bb0\u0bbe\u0b9f\u0bae\u0bcd",
                "\u0ba4\u0bbf\u0bb0\u0bc1 \u0b93\u0ba3\u0bae\u0bcd", "\u0b85\u0bb5\u0bbf\u0b9f\u0bcd\u0b9f\u0bae\u0bcd",
                "\u0b9a\u0ba4\u0baf\u0bae\u0bcd", "\u0baa\u0bc2\u0bb0\u0b9f\u0bcd\u0b9f\u0bbe\u0ba4\u0bbf",
                "\u0b89\u0ba4\u0bcd\u0ba4\u0bbf\u0bb0\u0b9f\u0bcd\u0b9f\u0bbe\u0ba4\u0bbf",
                "\u0bb0\u0bc7\u0bb5\u0ba4\u0bbf");
        // Double-brace initialisation builds an anonymous HashMap subclass and fills it in its
        // initialiser. Some names sit under two keys; for example, the third name under the first
        // key is also the first name under the second key, and both resolve to naksArray index 2.
        rasiMap = new HashMap<String, String[]>() {{
            put("\u0bae\u0bc7\u0bb7\u0bae\u0bcd",
                    new String[]{"\u0b85\u0bb8\u0bcd\u0bb5\u0bbf\u0ba9\u0bbf", "\u0baa\u0bb0\u0ba3\u0bbf",
                    "\u0b95\u0bbe\u0bb0\u0bcd\u0ba4\u0bcd\u0ba4\u0bbf\u0b95\u0bc8"});
            put("\u0bb0\u0bbf\u0bb7\u0baa\u0bae\u0bcd",
                    new String[]{"\u0b95\u0bbe\u0bb0\u0bcd\u0ba4\u0bcd\u0ba4\u0bbf\u0b95\u0bc8",
                    "\u0bb0\u0bcb\u0bb9\u0bbf\u0ba3\u0bbf",
                    "\u0bae\u0bbf\u0bb0\u0bc1\u0b95\u0b9a\u0bc0\u0bb0\u0bcd\u0bb7\u0bae\u0bcd"});
            put("\u0bae\u0bbf\u0ba4\u0bc1\u0ba9\u0bae\u0bcd",
                    new String[]{"\u0bae\u0bbf\u0bb0\u0bc1\u0b95\u0b9a\u0bc0\u0bb0\u0bcd\u0bb7\u0bae\u0bcd",
                    "\u0ba4\u0bbf\u0bb0\u0bc1 \u0b86\u0ba4\u0bbf\u0bb0\u0bc8",
                    "\u0baa\u0bc1\u0ba9\u0bb0\u0bcd \u0baa\u0bc2\u0b9a\u0bae\u0bcd"});
            put("\u0b95\u0b9f\u0b95\u0bae\u0bcd",
                    new String[]{"\u0baa\u0bc1\u0ba9\u0bb0\u0bcd \u0baa\u0bc2\u0b9a\u0bae\u0bcd",
                    "\u0baa\u0bc2\u0b9a\u0bae\u0bcd", "\u0b86\u0baf\u0bbf\u0bb2\u0bcd\u0baf\u0bae\u0bcd"});
            put("\u0b9a\u0bbf\u0bae\u0bcd\u0bae\u0bae\u0bcd",
                    new String[]{"\u0bae\u0b95\u0bae\u0bcd", "\u0baa\u0bc2\u0bb0\u0bae\u0bcd",
                    "\u0b89\u0ba4\u0bcd\u0ba4\u0bb0\u0bae\u0bcd"});
            put("\u0b95\u0ba9\u0bcd\u0ba9\u0bbf",
                    new String[]{"\u0b89\u0ba4\u0bcd\u0ba4\u0bb0\u0bae\u0bcd",
                    "\u0bb9\u0bb8\u0bcd\u0ba4\u0bae\u0bcd", "\u0b9a\u0bbf\u0ba4\u0bcd\u0ba4\u0bbf\u0bb0\u0bc8"});
            put("\u0ba4\u0bc1\u0bb2\u0bbe\u0bae\u0bcd",
                    new String[]{"\u0b9a\u0bbf\u0ba4\u0bcd\u0ba4\u0bbf\u0bb0\u0bc8",
                    "\u0bb8\u0bcd\u0bb5\u0bbe\u0ba4\u0bbf", "\u0bb5\u0bbf\u0b9a\u0bbe\u0b95\u0bae\u0bcd"});
            put("\u0bb5\u0bbf\u0bb0\u0bc1\u0b9a\u0bcd\u0b9a\u0bbf\u0b95\u0bae\u0bcd",
                    new String[]{"\u0bb5\u0bbf\u0b9a\u0bbe\u0b95\u0bae\u0bcd",
                    "\u0b85\u0ba9\u0bc1\u0bb7\u0bae\u0bcd", "\u0b95\u0bc7\u0b9f\u0bcd\u0b9f\u0bc8"});
            put("\u0ba4\u0ba9\u0bc1\u0b9a\u0bc1",
                    new String[]{"\u0bae\u0bc2\u0bb2\u0bae\u0bcd", "\u0baa\u0bc2\u0bb0\u0bbe\u0b9f\u0bae\u0bcd",
                    "\u0b89\u0ba4\u0bcd\u0ba4\u0bbf\u0bb0\u0bbe\u0b9f\u0bae\u0bcd"});
            put("\u0bae\u0b95\u0bb0\u0bae\u0bcd",
                    new String[]{"\u0b89\u0ba4\u0bcd\u0ba4\u0bbf\u0bb0\u0bbe\u0b9f\u0bae\u0bcd",
                    "\u0ba4\u0bbf\u0bb0\u0bc1 \u0b93\u0ba3\u0bae\u0bcd",
                    "\u0b85\u0bb5\u0bbf\u0b9f\u0bcd\u0b9f\u0bae\u0bcd"});
            put("\u0b95\u0bc1\u0bae\u0bcd\u0baa\u0bae\u0bcd",
                    new String[]{"\u0b85\u0bb5\u0bbf\u0b9f\u0bcd\u0b9f\u0bae\u0bcd",
                    "\u0b9a\u0ba4\u0baf\u0bae\u0bcd", "\u0baa\u0bc2\u0bb0\u0b9f\u0bcd\u0b9f\u0bbe\u0ba4\u0bbf"});
            put("\u0bae\u0bc0\u0ba9\u0bae\u0bcd",
                    new String[]{"\u0baa\u0bc2\u0bb0\u0b9f\u0bcd\u0b9f\u0bbe\u0ba4\u0bbf",
                    "\u0b89\u0ba4\u0bcd\u0ba4\u0bbf\u0bb0\u0b9f\u0bcd\u0b9f\u0bbe\u0ba4\u0bbf",
                    "\u0bb0\u0bc7\u0bb5\u0ba4\u0bbf"});
        }};

    }

    private void initializeView() {
        // Binds the button and the four spinners; each later step that sets adapters or listeners
        // depends on these fields being set.
        btnDone = findViewById(R.id.bt_done);
        manHoro = findViewById(R.id.sp_man_horo);
        manStar = findViewById(R.id.sp_man_star);
        wHoro = findViewById(R.id.sp_woman_horo);
        wStar = findViewById(R.id.sp_woman_star);
    }

    private void setButtonDone() {
        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(PoruthamHomeActivity.this, PoruthamResultActivity.class);
                // Converts the selected star name to its naksArray index instead of sending the
                // spinner position, so with the shared name above, picking it under either key
                // gives 2. A name not present in naksArray would give -1. This reads
                // getSelectedItem() on the star spinners, so it relies on the horo listeners
                // having already given them adapters.
                intent.putExtra("male_star", naksArray.indexOf(manStar.getSelectedItem().toString()));
                // Horo values are the raw rasiArray positions, 0 to 11, as recorded by the horo
                // listeners.
                intent.putExtra("male_rassi", manHoroPos);
                intent.putExtra("female_star", naksArray.indexOf(wStar.getSelectedItem().toString()));
                intent.putExtra("female_rassi", wHoroPos);

                startActivity(intent);
            }
        });

    }

    private void setItemListener() {
        setAdapter();
        // Both horo spinners start on the first rasiArray entry. After layout, a spinner reports
        // this selection through onItemSelected, which gives each star spinner its first
        // three-name adapter.
        manHoro.setSelection(0);
        wHoro.setSelection(0);

        manHoro.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1,
                                       int position, long id) {
                manHoroPos = position;

                // Builds a new adapter over the array that rasiMap stores for the displayed text,
                // so the star spinner starts again at its first name whenever the horo changes.
                mNakAdapter = new ArrayAdapter<>(PoruthamHomeActivity.this, R.layout.textviewspinner, rasiMap.get(manHoro.getSelectedItem().toString()));
                // Specify the layout to use when the list of choices appears
                mNakAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
                manStar.setAdapter(mNakAdapter);
                mNakAdapter.notifyDataSetChanged();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapter) {
                // Shows a short Error toast when the spinner loses its selection, for example when
                // its adapter becomes empty. The other three listeners do the same.
                Toast.makeText(PoruthamHomeActivity.this, "Error", Toast.LENGTH_SHORT)
                        .show();
            }

        });

        manStar.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1,
                                       int position, long id) {
                // Records a position within the current three-name list only, not a naksArray
                // index.
                manStarPos = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapter) {
                Toast.makeText(PoruthamHomeActivity.this, "Error", Toast.LENGTH_SHORT)
                        .show();
            }

        });

        wHoro.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1,
                                       int position, long id) {
                wHoroPos = position;


                // Repeats the man's rebuild for the woman's side: it is driven by wHoro, looks up
                // rasiMap with wHoro's displayed text, and feeds wStar.
                wNaksAdapter = new ArrayAdapter<>(PoruthamHomeActivity.this, R.layout.textviewspinner, rasiMap.get(wHoro.getSelectedItem().toString()));
                // Specify the layout to use when the list of choices appears
                wNaksAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
                wStar.setAdapter(wNaksAdapter);
                wNaksAdapter.notifyDataSetChanged();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapter) {
                Toast.makeText(PoruthamHomeActivity.this, "Error", Toast.LENGTH_SHORT)
                        .show();
            }

        });
        wStar.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1,
                                       int position, long id) {
                wStarPos = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapter) {
                Toast.makeText(PoruthamHomeActivity.this, "Error", Toast.LENGTH_SHORT)
                        .show();
            }

        });

    }


    private void setAdapter() {


        // Each horo spinner gets its own adapter over the shared rasiArray. Each adapter uses
        // textviewspinner for the closed view and the support dropdown layout for the open list.
        mRasiAdapter = new ArrayAdapter<>(this, R.layout.textviewspinner, rasiArray);
        // Specify the layout to use when the list of choices appears
        mRasiAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        manHoro.setAdapter(mRasiAdapter);


        wRasiAdapter = new ArrayAdapter<>(this, R.layout.textviewspinner, rasiArray);
        // Specify the layout to use when the list of choices appears
        wRasiAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        wHoro.setAdapter(wRasiAdapter);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mAdView != null) {
            // Releases the banner's resources once the activity is being destroyed.
            mAdView.destroy();
        }
    }
    @Override
    public void onResume() {
        if (mAdView != null) {
            // The banner is resumed before super.onResume and paused before super.onPause, so it
            // runs only while the activity is in the foreground.
            mAdView.resume();
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
    }


}
