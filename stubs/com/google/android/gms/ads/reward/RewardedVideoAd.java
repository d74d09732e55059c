// Stand-in for the Google Mobile Ads SDK, which cannot be had here: nothing is fetched, no ad
// ever fills and nothing is shown. Only the members this app calls are present.
package com.google.android.gms.ads.reward;

import com.google.android.gms.ads.AdRequest;

/**
 * Never loads: isLoaded() stays false and the listener is never called.
 */
public class RewardedVideoAd {
    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
    }

    public void loadAd(String adUnitId, AdRequest request) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }

    public void resume() {
    }

    public void pause() {
    }

    public void destroy() {
    }
}
