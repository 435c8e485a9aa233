/*
 * Builds a screen that lists sixteen rows, each pairing one entry of paagamArr with the entries at
 * the same index in leftArr and rightArr, and shows them in a RecyclerView through LizardAdapter.
 * onCreate loads a banner ad whose listener shows or hides it, fills lizardArrayList through
 * getLizardData before creating the adapter, and loads an interstitial whose loaded flag gates a
 * delayed show. The banner is paused, resumed and destroyed along with the activity, and onDestroy
 * clears the handler's pending callbacks so the delayed show cannot fire after the screen is gone.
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
import com.allania.godsongs.model.Lizard;

import java.util.ArrayList;

public class LizardActivity extends AppCompatActivity {

    AdView mAdView;
    /**
     * paagamArr sets the row count, and getLizardData reads leftArr and rightArr at the same
     * index, so all three arrays must keep the same length and order: a shorter side array throws
     * ArrayIndexOutOfBoundsException, and extra entries in a longer one are never shown.
     */
    public static final String[] paagamArr = {"தலை", "நெற்றி", "வயிறு", "முதுகு",
            "கண்", "தோல்", "பிருஷ்டம்", "கபாலம்", "கணுக்கால்", "மூக்கு", "மணிக்கட்டு", "தொடை",
            "நகம்", "காது", "மார்பு", "கழுத்து"};
    public static final String[] leftArr = {"துன்பம்", "கீர்த்தி", "மகிழ்ச்சி", "கவலை",
            "பயம்", "வெற்றி", "செல்வம்", "வரவு", "பயணம்", "கவலை", "கீர்த்தி", "சஞ்சலம்", "நஷ்டம்",
            "லாபம்", "சுகம்", "வெற்றி"};
    public static final String[] rightArr = {"கலகம்", "லக்ஷ்மிகரம்", "தானியம்", "நஷ்டம்",
            "சுகம்", "வெற்றி", "சுகம்", "வரவு", "செலவு", "வியாதி", "பீடை", "பிதா அரிஷ்டம்(தீங்கு)",
            "செலவு", "ஆயுள்", "லாபம்", "பகை"};
    /**
     * Created in onCreate and passed to LizardAdapter by reference, so the adapter reads this same
     * list.
     */
    ArrayList<Lizard> lizardArrayList;

    InterstitialAd interstitialAd = null;

    /**
     * The views exist only after setContentView, so findViewById must stay below it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thirukkural);
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // The banner is visible while an ad is loaded or opened, and hidden after a load failure,
        // a close, or when the user leaves the app.
        mAdView.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded() {
                mAdView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdClosed() {
                mAdView.setVisibility(View.GONE);
            }

            @Override
            public void onAdFailedToLoad(int i) {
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
        TextView textTitle = findViewById(R.id.textTitle);
        textTitle.setText("பல்லி விழும் பலன்கள்");
        // getLizardData appends to this list, so it must be created first; otherwise the first add
        // throws NullPointerException.
        lizardArrayList = new ArrayList<>();
        getLizardData();
        RecyclerView thirukkuralRecycler = findViewById(R.id.thirukkuralRecycler);
        LizardAdapter myListAdapter = new LizardAdapter(lizardArrayList);
        thirukkuralRecycler.setHasFixedSize(true);
        thirukkuralRecycler.setLayoutManager(new LinearLayoutManager(this));
        thirukkuralRecycler.setAdapter(myListAdapter);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_id));
        AdRequest adIRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adIRequest);

        // The loaded callback only sets a flag, and the ad is not shown here, so it appears only
        // once the two-minute timer fires.
        interstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded() {
                isAdLoaded = true;
            }
        });

        // Show the interstitial two minutes after opening, if it has loaded
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Both isAdLoaded and isLoaded() must be true for the ad to show; if loading
                // finishes after the timer, nothing is shown and nothing is retried.
                if(isAdLoaded){
                    showInterstitial();
                }
            }
        }, 1000 * 120);
    }

    /**
     * With no Looper argument, this Handler uses the looper of the thread that creates the
     * activity, which is the main thread, so the posted runnable runs on the UI thread after 1000
     * * 120 = 120000 ms.
     */
    Handler handler = new Handler();
    boolean isAdLoaded = false;

    private void showInterstitial() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending callback and message, including the two-minute
        // runnable.
        handler.removeCallbacksAndMessages(null);
        if (mAdView != null) {
            mAdView.destroy();
        }
    }

    @Override
    public void onResume(){
        // The banner is resumed before super.onResume and paused before super.onPause.
        if(mAdView!=null){
            mAdView.resume();
        }
        super.onResume();
    }

    @Override
    public void onPause(){
        if(mAdView!=null){
            mAdView.pause();
        }
        super.onPause();
    }

    /**
     * Runs once per index from 0 to paagamArr.length - 1 (0 to 15 here), adding one Lizard per
     * index in array order, which becomes the row order.
     */
    private void getLizardData(){
        for (int i=0; i<paagamArr.length; i++){
            Lizard lizard = new Lizard();
            lizard.setPaagam(paagamArr[i]);
            lizard.setLeft(leftArr[i]);
            lizard.setRight(rightArr[i]);
            lizardArrayList.add(lizard);
        }
    }

}
