// Stand-in for the AdMob (Google Mobile Ads) SDK: ad networks are not rebuilt here; this lets the ad SDK's code run.
package com.google.android.gms.ads;

/** The video of a native ad; the stand-in's native ads have none. */
public final class VideoController {
    public boolean hasVideoContent() {
        return false;
    }

    /** Without video there are no video events to call back. */
    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
    }

    public abstract static class VideoLifecycleCallbacks {
    }
}
