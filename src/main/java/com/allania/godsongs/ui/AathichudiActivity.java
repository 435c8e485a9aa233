/*
 * Shows a scrolling list of Aathichudi entries read from a bundled JSON asset, along with a banner
 * ad and a timed interstitial ad. onCreate reads the asset text through loadJSONFromAsset and
 * passes it to getDatafromJson, which fills aathichudiArrayList. It then gives that list to an
 * AathichudiAdapter on the RecyclerView. The interstitial listener sets isAdLoaded, and a runnable
 * posted on handler checks that flag two minutes later. The lifecycle overrides pause, resume and
 * destroy the banner.
 */
package com.allania.godsongs.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.allania.godsongs.R;
import com.allania.godsongs.model.Aathichudi;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class AathichudiActivity extends AppCompatActivity{

    /**
     * Filled once in onCreate before the adapter is built; the adapter keeps this same list
     * object.
     */
    ArrayList<Aathichudi> aathichudiArrayList;
    AdView mAdView;
    InterstitialAd interstitialAd = null;
    Handler handler = new Handler();
    /**
     * Set only by the interstitial listener and read only by the delayed runnable.
     */
    boolean isAdLoaded = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thirukkural);
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // The banner is shown while loaded or opened, and hidden once it fails, closes or sends
        // the user out of the app.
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
        TextView titleTextView = findViewById(R.id.textTitle);
        titleTextView.setText("ஆத்திசூடி");
        aathichudiArrayList = new ArrayList<>();
        // Must run before the adapter is created, so the list already holds its entries when rows
        // are first bound.
        getDatafromJson(loadJSONFromAsset());
        RecyclerView kuralRecyclerView = findViewById(R.id.thirukkuralRecycler);
        AathichudiAdapter aathichudiAdapter = new AathichudiAdapter(aathichudiArrayList);
        kuralRecyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        kuralRecyclerView.setLayoutManager(mLayoutManager);
        kuralRecyclerView.setAdapter(aathichudiAdapter);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_id));
        AdRequest interstitialAdRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(interstitialAdRequest);
        interstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded() {
                isAdLoaded = true;
            }
        });

        // 120000 ms is two minutes; the ad shows only if the listener has fired and isLoaded still
        // confirms it.
        handler.postDelayed(new Runnable(){
            @Override
            public void run(){
                if(isAdLoaded){
                    showInterstitial();
                }
            }
        }, 120000);
    }

    private void showInterstitial() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending runnable and message, including the interstitial
        // timer, so it cannot fire after teardown.
        handler.removeCallbacksAndMessages(null);
        if (mAdView != null) {
            mAdView.destroy();
        }
    }
    /** Called when returning to the activity */
    @Override
    public void onResume() {
        if (mAdView != null) {
            mAdView.resume();
        }
        super.onResume();
    }

    /** Called when leaving the activity */
    @Override
    public void onPause() {
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
    }

    private void getDatafromJson(String loadJSONFromAsset) {
        try {
            JSONObject obj = new JSONObject(loadJSONFromAsset);
            // Reads keys "1" through "109" in order. A missing key throws JSONException, which
            // ends the loop and keeps only the earlier entries.
            for(int i=1; i<110; i++){
                Aathichudi aathichudiObj = new Aathichudi();
                String aathichudiLine = (String) obj.get(""+i);
                // Each value is split on a literal "||" and needs at least four fields: field 0 is
                // the main line, 1 the description and 3 the translation, while field 2 is not
                // read. For "a||b||c||d" the entry gets main "a", desc "b" and trans "d".
                aathichudiObj.setMainLine(aathichudiLine.split("\\|\\|")[0]);
                aathichudiObj.setTrans(aathichudiLine.split("\\|\\|")[3]);
                aathichudiObj.setDesc(aathichudiLine.split("\\|\\|")[1]);
                aathichudiArrayList.add(aathichudiObj);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String loadJSONFromAsset() {
        String json = null;
        try {
            InputStream is = getAssets().open("all_aathicudi.json");
            // Reads the whole asset with one read sized by available(); on IOException the method
            // returns null instead of text.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }
}
