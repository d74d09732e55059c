// Stand-in for the Google Mobile Ads SDK, which cannot be had here: nothing is fetched, no ad
// ever fills and nothing is shown. Only the members this app calls are present.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * An empty frame where the banner would be: with nothing in it, it takes no room.
 */
public class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    public void loadAd(AdRequest request) {
    }
}
