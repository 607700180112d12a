// Stand-in for Google Mobile Ads (not served here; see README): there is no ad network, so no ad ever
// loads unless a test readies one.
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
