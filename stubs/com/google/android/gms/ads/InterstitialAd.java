// Stand-in for the Google Mobile Ads SDK, which cannot be had here: nothing is fetched, no ad
// ever fills and nothing is shown. Only the members this app calls are present.
package com.google.android.gms.ads;

import android.content.Context;

/**
 * Never loads, so its listener is never told of an ad and show() is never reached.
 */
public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
    }

    public void loadAd(AdRequest request) {
    }

    public void show() {
    }
}
