/*
 * Shows a three-column grid of names, each with an image and a colour, built from parallel
 * constant arrays. The 27 starArr entries are used when the "peyarchi" intent extra equals "baby"
 * ignoring case, and the 12 rasiArr entries otherwise. onCreate picks the title and the loader,
 * which fills starArrayList with one Star per array index, then hands the list and the extra to
 * NamesShowAdapter. A banner ad is shown or hidden by its listener. One interstitial is loaded and
 * is shown at most once, two minutes after creation, if it has loaded by then.
 */
package com.allania.godsongs.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.allania.godsongs.R;
import com.allania.godsongs.model.Star;

import java.util.ArrayList;

public class NamesShowActivity extends AppCompatActivity {

    /**
     * Created empty in onCreate, then filled by exactly one of getNaksData or getRasiData and
     * passed to the adapter. Both loaders append, so calling one twice would duplicate every
     * entry.
     */
    ArrayList<Star> starArrayList;
    /**
     * The arrays starArr, colorArr and bgArr are all read with the same index i in
     * getNaksData. They must keep the same length and order, or the loop throws
     * ArrayIndexOutOfBoundsException or shows the wrong images.
     */
    public static final String starArr[] =
            {
                    "அஸ்வினி",
                    "பரணி",
                    "கார்த்திகை",
                    "ரோஹிணி",
                    "மிருகசீர்ஷம்",
                    "திரு ஆதிரை",
                    "புனர் பூசம்",
                    "பூசம்",
                    "ஆயில்யம்",
                    "மகம்",
                    "பூரம்",
                    "உத்தரம்",
                    "ஹஸ்தம்",
                    "சித்திரை",
                    "ஸ்வாதி",
                    "விசாகம்",
                    "அனுஷம்",
                    "கேட்டை",
                    "மூலம்",
                    "பூராடம்",
                    "உத்திராடம்",
                    "திரு ஓணம்",
                    "அவிட்டம்",
                    "சதயம்",
                    "பூரட்டாதி",
                    "உத்திரட்டாதி",
                    "ரேவதி"
            };

    /**
     * Twelve colours repeat in order across the 27 entries. Index 12 starts again at the aries
     * colour, and indices 24 to 26 run aries, taurus, gemini, so the last entry gets the gemini
     * colour.
     */
    public static final int colorArr[] = {
            R.color.zodiac_aries_color,
            R.color.zodiac_taurus_color,
            R.color.zodiac_gemini_color,
            R.color.zodiac_cancer_color,
            R.color.zodiac_leo_color,
            R.color.zodiac_virgo_color,
            R.color.zodiac_libra_color,
            R.color.zodiac_scorpio_color,
            R.color.zodiac_sagittarius_color,
            R.color.zodiac_capricorn_color,
            R.color.zodiac_aquarius_color,
            R.color.zodiac_pisces_color,
            R.color.zodiac_aries_color,
            R.color.zodiac_taurus_color,
            R.color.zodiac_gemini_color,
            R.color.zodiac_cancer_color,
            R.color.zodiac_leo_color,
            R.color.zodiac_virgo_color,
            R.color.zodiac_libra_color,
            R.color.zodiac_scorpio_color,
            R.color.zodiac_sagittarius_color,
            R.color.zodiac_capricorn_color,
            R.color.zodiac_aquarius_color,
            R.color.zodiac_pisces_color,
            R.color.zodiac_aries_color,
            R.color.zodiac_taurus_color,
            R.color.zodiac_gemini_color
    };

    /**
     * Drawable resource ids, one for each starArr entry at the same index.
     */
    public static final int bgArr[] = {
            R.drawable.ic_star_ashwini,
            R.drawable.ic_star_bharani,
            R.drawable.ic_star_karthigai,
            R.drawable.ic_star_rohini,
            R.drawable.ic_star_mrigashirsham,
            R.drawable.ic_star_thiruvathirai,
            R.drawable.ic_star_punarpusam,
            R.drawable.ic_star_pusam,
            R.drawable.ic_star_ayilyam,
            R.drawable.ic_star_magham,
            R.drawable.ic_star_pooram,
            R.drawable.ic_star_uthiram,
            R.drawable.ic_star_hastham,
            R.drawable.ic_star_chittirai,
            R.drawable.ic_star_swati,
            R.drawable.ic_star_vishakha,
            R.drawable.ic_star_anusam,
            R.drawable.ic_star_kettai,
            R.drawable.ic_star_moolam,
            R.drawable.ic_star_puratam,
            R.drawable.ic_star_uthiradam,
            R.drawable.ic_star_tiruvonam,
            R.drawable.ic_star_avittam,
            R.drawable.ic_star_satayam,
            R.drawable.ic_star_purattathi,
            R.drawable.ic_star_uhirattathi,
            R.drawable.ic_star_revathi
    };



    /**
     * rasiArr, bgRasiArr and colorRasiArr are read with one shared index in getRasiData, which
     * loops over rasiArr.length. The other two arrays therefore need at least twelve entries in
     * the same order.
     */
    public static final String rasiArr[] =
            {
                    "மேஷம்",
                    "ரிஷபம்",
                    "மிதுனம்",
                    "கடகம்",
                    "சிம்மம்",
                    "கன்னி",
                    "துலாம்",
                    "விருச்சிகம்",
                    "தனுசு",
                    "மகரம்",
                    "கும்பம்",
                    "மீனம்"
            };

    public static final int bgRasiArr[] =
            {
                    R.drawable.ic_zodiac_aries,
                    R.drawable.ic_zodiac_taurus,
                    R.drawable.ic_zodiac_gemini,
                    R.drawable.ic_zodiac_cancer,
                    R.drawable.ic_zodiac_leo,
                    R.drawable.ic_zodiac_virgo,
                    R.drawable.ic_zodiac_libra,
                    R.drawable.ic_zodiac_scorpio,
                    R.drawable.ic_zodiac_sagittarius,
                    R.drawable.ic_zodiac_capricorn,
                    R.drawable.ic_zodiac_aquarius,
                    R.drawable.ic_zodiac_pisces
            };

    public static final int colorRasiArr[] =
            {
                    R.color.zodiac_aries_color,
                    R.color.zodiac_taurus_color,
                    R.color.zodiac_gemini_color,
                    R.color.zodiac_cancer_color,
                    R.color.zodiac_leo_color,
                    R.color.zodiac_virgo_color,
                    R.color.zodiac_libra_color,
                    R.color.zodiac_scorpio_color,
                    R.color.zodiac_sagittarius_color,
                    R.color.zodiac_capricorn_color,
                    R.color.zodiac_aquarius_color,
                    R.color.zodiac_pisces_color
            };

    /**
     * Interstitial state: isAdLoaded is set only by the load callback and read by the delayed task
     * posted on handler, whose queue onDestroy clears.
     */
    InterstitialAd interstitialAd = null;
    Handler handler = new Handler();
    boolean isAdLoaded = false;
    AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thirukkural);

        // The banner listener keeps the AdView visible only while an ad is loaded or opened, and
        // hides it when loading fails, when the ad closes or when the user leaves the app.
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
                mAdView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdClosed() {
                // Code to be executed when the user is about to return
                // to the app after tapping on an ad.
                mAdView.setVisibility(View.GONE);

            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Code to be executed when an ad request fails.
                mAdView.setVisibility(View.GONE);
            }

            @Override
            public void onAdLeftApplication() {
                // Code to be executed when the user has left the app.
                mAdView.setVisibility(View.GONE);
            }

            @Override
            public void onAdOpened() {
                // Code to be executed when the user causes an ad
                // to open an overlay to perform an action or deep link.
                mAdView.setVisibility(View.VISIBLE);
            }
        });
        TextView textView = findViewById(R.id.textTitle);
        // The caller must supply the "peyarchi" extra, because equalsIgnoreCase is called on it
        // directly and a missing extra throws NullPointerException. The same value is passed on to
        // the adapter.
        String peyarchi = getIntent().getStringExtra("peyarchi");
        RecyclerView thirukkuralRecycler = findViewById(R.id.thirukkuralRecycler);

        starArrayList = new ArrayList<>();
        // Any value other than "baby", in any letter case, takes the rasi branch.
        if (peyarchi.equalsIgnoreCase("baby")) {

            textView.setText("நட்சத்திரம்");
            // The list is filled before the adapter is built, so the adapter starts with all 27
            // items. With three fixed columns, they form nine full rows.
            getNaksData();

            NamesShowAdapter namesShowAdapter = new NamesShowAdapter(this, starArrayList, peyarchi);
            thirukkuralRecycler.setHasFixedSize(true);
            thirukkuralRecycler.setLayoutManager(new GridLayoutManager(this, 3));
            thirukkuralRecycler.setAdapter(namesShowAdapter);

        } else {

            textView.setText("ராசி");

            // Same setup with the 12 rasi items, which fill four full rows of three.
            getRasiData();
            NamesShowAdapter namesShowAdapter = new NamesShowAdapter(this, starArrayList, peyarchi);
            thirukkuralRecycler.setHasFixedSize(true);
            thirukkuralRecycler.setLayoutManager(new GridLayoutManager(this, 3));
            thirukkuralRecycler.setAdapter(namesShowAdapter);

        }

        // One interstitial is requested per activity creation. The flag set in onAdLoaded tells
        // the delayed task whether calling showInterstitial is worthwhile.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_id));
        AdRequest adRequest1 = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest1);
        interstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded() {
                isAdLoaded = true;
            }
        });

        // Runs once, 120000 ms (two minutes) after onCreate. If the ad has not loaded by then,
        // nothing is shown and no retry is scheduled.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(isAdLoaded) {
                    showInterstitial();
                }
            }

        },120000);
    }

    /**
     * isLoaded is checked again before show, so a call made while the ad is not ready does
     * nothing.
     */
    private void showInterstitial() {
        if(interstitialAd.isLoaded()){
            interstitialAd.show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing all callbacks stops the pending interstitial task from running after the
        // activity is gone; the banner is destroyed afterwards.
        handler.removeCallbacksAndMessages(null);
        if (mAdView != null) {
            mAdView.destroy();
        }
    }

    @Override
    public void onResume() {
        // The banner follows the activity lifecycle: it is resumed before super.onResume and, in
        // onPause, paused before super.onPause.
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
     * Appends one Star per rasi index, taking colour, image and name from the three rasi arrays at
     * that index. For example, index 0 pairs the first name with ic_zodiac_aries and the aries
     * colour.
     */
    private void getRasiData() {

        for (int i = 0; i < rasiArr.length; i++) {

            Star star = new Star();
            star.setColorBg(colorRasiArr[i]);
            star.setStarImage((bgRasiArr[i]));
            star.setStarName(rasiArr[i]);

            starArrayList.add(star);
        }
    }


    /**
     * Appends one Star per starArr index, in array order. For example, index 12 gets the
     * thirteenth name, ic_star_hastham and, because the colours repeat, the aries colour.
     */
    private void getNaksData() {

        for (int i = 0; i < starArr.length; i++) {

            Star star = new Star();
            star.setColorBg(colorArr[i]);
            star.setStarImage((bgArr[i]));
            star.setStarName(starArr[i]);
            starArrayList.add(star);
        }
    }
}
