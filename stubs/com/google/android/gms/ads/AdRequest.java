// Stand-in for the Google Mobile Ads SDK, which cannot be had here: nothing is fetched, no ad
// ever fills and nothing is shown. Only the members this app calls are present.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
