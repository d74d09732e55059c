/*
 * Builds an AdMob banner view inside a given LinearLayout and requests an ad for it. The
 * constructor stores the activity and the container, then starts an AsyncTask. The task's
 * background step does no work of its own: it passes all view creation and the ad request to
 * runOnUiThread.
 */
package com.lantator.englishendonesiatranslator.ads;

import android.app.Activity;
import android.os.AsyncTask;
import android.support.v7.app.AppCompatActivity;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

// This class used For AdMob

public class AdBanner extends AppCompatActivity {
    AsyncTask aTask;
    Activity act;
    AdView adView;
    LinearLayout reklam;
    AdRequest request;

    public AdBanner(Activity act, LinearLayout lin) {
        this.act = act;
        this.reklam = lin;
        // The task is kept in aTask, but its result is always null and nothing reads it.
        aTask = new AdMob().execute();
    }

    private class AdMob extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected String doInBackground(String... params) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The view is created with the passed activity as its context. It is added to
                    // the container before loadAd, so it already has a parent when the ad arrives.
                    adView = new AdView(act);
                    adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
                    // SMART_BANNER lets the SDK size the banner to the screen width.
                    adView.setAdSize(AdSize.SMART_BANNER);
                    reklam.addView(adView);
                    // Requests from the device whose ID is given here receive test ads.
                    request = new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build();
                    adView.loadAd(request);
                }
            });
            return null;
        }
    }
}
