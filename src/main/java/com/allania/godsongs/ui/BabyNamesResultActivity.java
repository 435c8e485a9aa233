/*
 * Shows a title and two syllable strings chosen by a position passed in the launching Intent,
 * along with a banner ad and a timed interstitial ad. onCreate reads the title and position
 * extras, then uses the position to index the parallel arrays tamilArr and engArr. The
 * interstitial listener sets isAdLoaded, and a runnable posted on handler checks that flag two
 * minutes later before calling showInterstitial. onDestroy clears handler and destroys the banner.
 */
package com.allania.godsongs.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.allania.godsongs.R;

public class BabyNamesResultActivity extends AppCompatActivity {

    AdView mAdView;
    InterstitialAd interstitialAd = null;
    Handler handler = new Handler();
    boolean isAdLoaded = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baby_names);
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // The banner is visible while loaded or opened, and hidden after a failure, a close or
        // leaving the app.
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
        TextView textView = findViewById(R.id.textTitle);
        TextView tamilLetters = findViewById(R.id.tamilLetter);
        TextView engLetters = findViewById(R.id.engLetter);
        String titile = getIntent().getStringExtra(getString(R.string.star_name));
        // Both extra keys come from string resources. A missing position defaults to 0, the first
        // entry, and the value must lie in 0 to 26 to index both arrays.
        int pos = getIntent().getIntExtra(getString(R.string.star_pos), 0);
        textView.setText(titile);
        tamilLetters.setText(tamilArr[pos]);
        engLetters.setText(engArr[pos]);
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

        // Fires after 120000 ms (two minutes) and shows the ad only if the listener has fired and
        // isLoaded still agrees.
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
        // Removing all callbacks stops the pending interstitial timer from running once the
        // activity is gone.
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

    /**
     * Holds 27 entries, each four comma-separated syllables shown as one string; index i is read
     * together with engArr[i].
     */
    public static final String[] tamilArr = {
"சு,சே,சோ,ல",
"லி,லு,லே,லோ",
"அ,இ,உ,எ",
"ஒ,வ,வி,வு",
"வே,வோ,கா,கி",
"கு,க,ச,ஞ",
"கே,கோ,ஹ,ஹி",
"ஹூ,ஹே,ஹோ,ட",
"டி,டு,டே,டோ",
"ம,மி,மு,மெ",
"மோ,ட,டி,டு",
"டே,டோ,ப,பி",
"பூ,ஷ,ந,ட",
"பே,போ,ர,ரி",
"ரு,ரே,ரோ,த",
"தி,து,தே,தோ",
"ந,நி,நு,நே",
"நோ,ய,இ,பூ",
"யே,யோ,ப,பி",
"பூ,த,ப,டா",
"பே,போ,ஜ,ஜி",
"ஜூ,ஜே,ஜோ,கா",
"க,கீ,கு,கூ",
"கோ,ஸ,ஸீ,ஸூ",
"ஸே,ஸோ,தா,தீ",
"து,ச,ஸ்ரீ,ஞ",
"தே,தோ,ச,சி",
        };

    /**
     * Latin-letter counterpart read at the same position as tamilArr; it also has 27 entries of
     * four comma-separated parts.
     */
    public static final String[] engArr = {"CHU,CHEY,CHO,LA",
"LI,LU,LEY,LO",
"AO,Ee,UO,A",
"O,VA,VEE,VOO",
"VAY,VO,KAA,KE",
"KOO,GHAA,JNA,CHA",
"KAY,KO,HAA,HEE",
"HOO,HAY,HO,DAA",
"DEE,DOO,DAY,DO",
"MAA,MEE,MOO,MAY",
"MO,TAA,TEE,TOO",
"TAY,TO,PAA,PEE",
"PU,SHAA,NAA,THA",
"PAY,PO,RAA,REE",
"RU,RAY,RO,TAA",
"THEE,THOO,TAHY,THO",
"NA,NEE,NOO,NAY",
"NO,YAA,YEE,YOO",
"YAY,YO,BAA,BEE",
"BU,DHAA,BHA,DHA",
"BAY,BO,JAA,JEE",
"JU,JAY,JO,GHA",
"GAA,GEE,GOO,GAY",
"GO,SAA,SEE,SOO",
"SAY,SO,DAA,DEE",
"DHU,THA,SA,GHEE",
"DE,DO,CHAA,CHEE",
    };

}
