package com.lantator.englishendonesiatranslator.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

// This class used For AdMob full-screen ads

public class AdFull {
    Activity act;
    InterstitialAd interstitial;

    /**
     * Requests a full-screen ad and shows it as soon as it has loaded.
     */
    public AdFull(Activity act) {
        this.act = act;
        interstitial = new InterstitialAd(act);
        interstitial.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                interstitial.show();
            }
        });
        interstitial.loadAd(new AdRequest.Builder().build());
    }
}
