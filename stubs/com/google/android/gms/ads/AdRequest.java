// Stand-in for the AdMob (Google Mobile Ads) SDK: ad networks are not rebuilt here; this lets the ad SDK's code run.
package com.google.android.gms.ads;

/** An ad request; it carries no targeting. */
public final class AdRequest {
    /** The error code of a load whose ad unit id is empty or missing. */
    public static final int ERROR_CODE_INVALID_REQUEST = 1;

    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
