// Stand-in for the Google Mobile Ads SDK, which cannot be had here: nothing is fetched, no ad
// ever fills and nothing is shown. Only the members this app calls are present.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public class MobileAds {
    public static void initialize(Context context, String appId) {
    }

    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        return new RewardedVideoAd();
    }
}
