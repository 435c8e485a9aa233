/*
 * Shows a scrolling list of Thirukkural entries parsed from the thirukkural.json asset, along with
 * a banner ad and one timed interstitial. onCreate reads the asset into a string, parses its kural
 * array into thirukkuralArrayList, and only then hands that list to ThirukkuralAdapter on a
 * vertical RecyclerView. An interstitial is requested at the same time, and a Handler callback two
 * minutes later shows it if the ad's listener has marked it loaded. onDestroy removes that pending
 * callback.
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
import com.allania.godsongs.model.Thirukkural;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ThirukkuralActivity extends AppCompatActivity {
    /**
     * Filled once by getDatafromJson before the adapter is created. The adapter receives this
     * list, and nothing adds to it afterwards.
     */
    ArrayList<Thirukkural> thirukkuralArrayList;
    AdView mAdView;

    InterstitialAd interstitialAd = null;
    /**
     * Created while the activity is constructed on the main thread, so the delayed runnable runs
     * on the UI thread.
     */
    Handler handler = new Handler();
    /**
     * Set only by the interstitial listener's onAdLoaded and never reset.
     */
    boolean isAdLoaded = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thirukkural);
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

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
        TextView title = findViewById(R.id.textTitle);
        title.setText("\u0ba4\u0bbf\u0bb0\u0bc1\u0b95\u0bcd\u0b95\u0bc1\u0bb1\u0bb3\u0bcd");
        thirukkuralArrayList = new ArrayList<>();
        // Parsing must finish before the adapter is built, because the list is passed in directly
        // and no change notification follows.
        getDatafromJson(loadJSONFromAsset());
        RecyclerView recyclerView = findViewById(R.id.thirukkuralRecycler);
        ThirukkuralAdapter thirukkuralAdapter = new ThirukkuralAdapter(thirukkuralArrayList);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(thirukkuralAdapter);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_id));
        AdRequest interstitialRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(interstitialRequest);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                isAdLoaded = true;
            }
        });
        // Fires once, 2 * 60 * 1000 = 120000 ms after onCreate. If the interstitial has not loaded
        // by then, nothing is shown and nothing tries again.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                if (isAdLoaded)
                    showInterstitial();

            }
        }, 2 * 60 * 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the pending two-minute runnable so it cannot try to show an ad after the activity
        // is gone.
        handler.removeCallbacksAndMessages(null);
        if (mAdView != null) {
            mAdView.destroy();
        }
    }

    @Override
    public void onResume() {
        if (mAdView != null) {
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

    /**
     * Checks isLoaded() on top of isAdLoaded, so show() is called only on an ad that reports
     * itself ready.
     */
    private void showInterstitial() {
        // Show the ad if it's ready

        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    /**
     * Each element of kural must have Line1, Line2, mk and an integer Number, and mk becomes the
     * description. A JSONException stops the loop and is only logged, so entries parsed before the
     * bad element stay in the list and the rest are skipped.
     */
    private void getDatafromJson(String json) {
        JSONObject obj = null;
        try {
            obj = new JSONObject(json);
            JSONArray m_jArry = obj.getJSONArray("kural");
            for (int i = 0; i < m_jArry.length(); i++) {
                Thirukkural thirukkural = new Thirukkural();
                JSONObject jo_inside = m_jArry.getJSONObject(i);
                thirukkural.setLine1(jo_inside.getString("Line1"));
                thirukkural.setLine2(jo_inside.getString("Line2"));
                thirukkural.setDesc(jo_inside.getString("mk"));
                thirukkural.setNumber(jo_inside.getInt("Number"));
                thirukkuralArrayList.add(thirukkural);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the whole asset in one read into a buffer sized from available(), then decodes it as
     * UTF-8. An IOException is logged and returns null, and onCreate passes that result straight
     * to getDatafromJson.
     */
    public String loadJSONFromAsset() {
        String json = null;
        try {
            InputStream is = getAssets().open("thirukkural.json");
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
