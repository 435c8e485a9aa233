/*
 * Shows a scrollable list of fixed text entries together with ads. onCreate loads a banner whose
 * visibility follows its ad events, fills the list through an ArrayAdapter, and loads an
 * interstitial. It then schedules one check two minutes later that shows the interstitial only if
 * it has loaded. A shared Handler carries that delayed check and onDestroy clears it, while the
 * lifecycle overrides pass pause, resume and destroy on to the banner.
 */
package com.allania.godsongs.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.allania.godsongs.R;

public class ManaiAdiActivity extends AppCompatActivity {
    ListView listView;
    /**
     * Each entry is a number with its unit, then a tab, a dash and a tab, then its text. Entries
     * run in ascending numeric order from 6 to 100 and appear exactly as written, one per row.
     */
    String[] manaiadi = {"6 அடி\t-\tநன்மை உண்டு",
    "8 அடி\t-\tமிகுந்த பாக்கியமுண்டு",
    "10 அடி\t-\tஆடு,மாடு குறைவில்லா வாழ்வு தரும்",
    "11 அடி\t-\tபால் சாதமுண்டு",
    "16 அடி\t-\tமிகுந்த செல்வமுண்டு",
    "17 அடி\t-\tஅரசனை போல் பாக்கியம் உண்டாகும்",
    "20 அடி\t-\tஇன்பும் தரும் இராஜயோகம் உண்டாகும்",
    "21 அடி\t-\tபசுக்களுடன் பால் பாக்கியம் கிடைக்கும்",
    "22 அடி\t-\tமகிழ்ச்சி உண்டாகும், எதிரிகள் அஞ்சுவார்கள்",
    "26 அடி\t-\tஇந்திர வாழ்வு கிடைக்கப்பெறும்",
    "27 அடி\t-\tமிகுந்த செல்வமுடன் வாழ்க்கை அமையும்",
    "28 அடி\t-\tதெய்வ பார்வை, செல்வங்களும் கிடைக்கும்",
    "29 அடி\t-\tபால் வளம், செல்வம் கிடைக்கப்பெறும்",
    "30 அடி\t-\tலட்சுமி பார்வை பெற்று வாழ்வு சிறக்கும்",
    "31 அடி\t-\tசிவபெருமானின் அருள் பெறும் நன்மை உண்டாகும்",
    "32 அடி\t-\tதிருமால் பார்வை கிடைக்கபெற்று வாழ்வு சிறப்பாக அமையும்",
    "33 அடி\t-\tநன்மை கிடைக்கப்பெறுவர்",
    "35 அடி\t-\tலட்சுமி பார்வை பெற்று வாழ்வு சிறக்கும்",
    "36 அடி\t-\tஅரசாலும் பாக்கியம் கிடைக்கப் பெறுவார்",
    "37 அடி\t-\tஇன்பம், லாபம் கிடைக்கும்",
    "39 அடி\t-\tஇன்பம், சுகம் கிடைக்கும்",
    "40 அடி\t-\tஎன்றும் களிப்புடன் திகழ்வார்கள்",
    "41 அடி\t-\tஇன்பம், செல்வம் கிடைக்கும்",
    "42 அடி\t-\tலக்ஷ்மி துணை கிடைக்கும்",
    "45 அடி\t-\tசற்புத்திரர் உண்டு",
    "50 அடி\t-\tபால் வளம் கிடைக்கப்பெறும்",
    "52 அடி\t-\tதான்யம் உண்டு",
    "54 அடி\t-\tலாபம் அடைவார்கள்",
    "56 அடி\t-\tபுத்திர பாக்கியம் கிடைக்கும்",
    "60 அடி\t-\tபொருள் உற்பத்தி உண்டாகும்",
    "64 அடி\t-\tவெகு சம்பத்துண்டு",
    "66 அடி\t-\tபுத்திர பாக்கியம் கிடைக்கும்",
    "68 அடி\t-\tதிரவிய லாபம் கிடைக்கும்",
    "75 அடி\t-\tசுகம் உண்டாகும்",
    "80 அடி\t-\tலக்ஷ்மி துணை கிடைக்கும்",
    "84 அடி\t-\tசௌபாக்கியம் உண்டாகும்",
    "85 அடி\t-\tசீமான் ஆவான்",
    "88 அடி\t-\tசௌபாக்கியம் உண்டாகும்",
    "89 அடி\t-\tபல வீடு கட்டும் பாக்கியம் உண்டாகும்",
    "90 அடி\t-\tயோக பாக்கியம் உண்டு",
    "92 அடி\t-\tஐஸ்வர்யம் உண்டாகும்",
    "94 அடி\t-\tஅந்நிய தேசம் வாய்ப்பு கிடைக்கும்",
    "98 அடி\t-\tஅந்நிய தேசம் வாய்ப்பு கிடைக்கும்",
    "99 அடி\t-\tராஜ்ஜியம் ஆள்வான்",
    "100 அடி\t-\tசேமத்துடன் வாழ்வான்"};

    /**
     * Created while the activity is constructed, so it posts to the main thread's looper, and the
     * delayed interstitial check runs there.
     */
    Handler handler = new Handler();
    InterstitialAd interstitialAd = null;
    /**
     * Set only by the interstitial's load callback and never reset, so the delayed check learns
     * whether loading finished within its window.
     */
    boolean isAdLoaded = false;

    AdView mAdView;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.form_manai);

        //Adview for bannner
       mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        // The banner starts loading before this listener is attached. Its events switch the banner
        // between visible and gone, hiding it on failure, on close or when the user leaves the
        // app.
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

        // The list view must be looked up before the adapter is set, or setManayadi would
        // dereference a null listView.
        intializeView();
        setManayadi();

        interstitialAd = new InterstitialAd(ManaiAdiActivity.this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_id));

        AdRequest adRequest1 = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest1);

        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                isAdLoaded = true;
            }

        });

        // Runs once, 120000 ms (two minutes) after creation. If the interstitial has not loaded by
        // then, it is never shown on this screen.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isAdLoaded){
                        showInterstitial();
                }
            }
        },120000);

    }

    private void showInterstitial(){
        // Checks the ad's own loaded state again before showing it, rather than relying only on
        // the flag.
        if (interstitialAd.isLoaded()){
            interstitialAd.show();
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending callback, so the delayed check cannot fire after the
        // activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        if(mAdView!=null){
            mAdView.destroy();
        }
    }

    @Override
    public void onResume() {
        if(mAdView!=null){
            mAdView.resume();}
        super.onResume();
    }

    @Override
    public void onPause() {
        if(mAdView!=null){
            mAdView.pause();}
        super.onPause();
    }

    private void setManayadi() {
        // With this constructor, ArrayAdapter expects the row layout to be a single TextView and
        // fills it with each string, one row per array element.
        ArrayAdapter<String> arrayAdapter= new ArrayAdapter<>(this,R.layout.simple_list_item_1,manaiadi);
        listView.setAdapter(arrayAdapter);
    }


    private void intializeView() {
        listView=findViewById(R.id.listView);
    }


}
