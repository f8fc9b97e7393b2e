// Stand-in for the Chartboost SDK: ad networks are not rebuilt here; this lets the ad SDK's code run.
package com.chartboost.sdk.Model;

/** Chartboost errors. */
public final class CBError {
    private CBError() {
    }

    public enum CBImpressionError {
        /** startWithAppId was not given an app id and signature. */
        SESSION_NOT_STARTED,
        /** The location is empty. */
        INVALID_LOCATION
    }

    /** Click errors; the stand-in records clicks without fail, so it raises none. */
    public enum CBClickError {
    }
}
