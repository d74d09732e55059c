/*
 * Sets up a rewarded video ad for an activity and keeps a visible reward total. The constructor
 * initializes Mobile Ads, gets the SDK's shared rewarded video instance, registers a listener,
 * requests an ad and then tries to show it at once. Each reward is added to the inherited
 * rewardCount and written to the given TextView. Closing an ad starts the next request. The
 * lifecycle overrides pass resume, pause and destroy on to the ad instance.
 */
package com.lantator.englishendonesiatranslator.ads;

import android.app.Activity;
import android.widget.TextView;

import com.lantator.englishendonesiatranslator.activities.BaseActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public class AdReward extends BaseActivity {
    Activity act;
    private RewardedVideoAd mRewardedVideoAd;

    /**
     * tvRewardCount is final so the anonymous listener can capture it.
     */
    public AdReward(Activity act,final TextView tvRewardCount) {
        this.act = act;
        MobileAds.initialize(this.act, "YOUR_ADMOB_APP_ID");
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this.act);
        mRewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
            @Override
            public void onRewarded(RewardItem reward) {
                // The amount from the reward is added to the running total. For example, a total
                // of 3 and an amount of 5 give 8, which is then shown as "8".
                rewardCount=rewardCount+  reward.getAmount();
                tvRewardCount.setText(String.valueOf(rewardCount));
            }
            @Override public void onRewardedVideoAdLeftApplication() { }
            @Override public void onRewardedVideoAdFailedToLoad(int errorCode) { }
            @Override public void onRewardedVideoAdLoaded() { }
            @Override public void onRewardedVideoAdOpened() { }
            @Override public void onRewardedVideoStarted() { }
            @Override public void onRewardedVideoAdClosed() {
                // Requests a new ad after one closes, so a later showRewardedVideo has something
                // to play.
                loadAd();
            }
            @Override public void onRewardedVideoCompleted() { }
        });
        loadAd();
        // loadAd is asynchronous, so this call shows an ad only if the shared instance already
        // reported isLoaded at this moment.
        showRewardedVideo();}


    @Override
    public void onResume() {
        // The ad instance is resumed before super.onResume, and paused after super.onPause.
        mRewardedVideoAd.resume();
        super.onResume();
    }
    private void loadAd() {
        // Skips the request when an ad is already loaded, so a ready ad is not replaced.
        if (!mRewardedVideoAd.isLoaded()) {
            mRewardedVideoAd.loadAd("YOUR_REWARDED_AD_UNIT_ID", new AdRequest.Builder().build());
        }
    }
    public void showRewardedVideo() { if (mRewardedVideoAd.isLoaded()) { mRewardedVideoAd.show(); } }
    @Override
    public void onPause() {
        super.onPause();
        mRewardedVideoAd.pause();}
    @Override
    public void onDestroy() {
        super.onDestroy();
        mRewardedVideoAd.destroy();
    }}
