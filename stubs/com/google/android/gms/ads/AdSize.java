// Stand-in for the AdMob (Google Mobile Ads) SDK: ad networks are not rebuilt here; this lets the ad SDK's code run.
package com.google.android.gms.ads;

/** A banner size in dp; a width of -1 is the full width of the parent. */
public final class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);
    public static final AdSize LARGE_BANNER = new AdSize(320, 100);
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);
    public static final AdSize FULL_BANNER = new AdSize(468, 60);
    public static final AdSize LEADERBOARD = new AdSize(728, 90);
    /**
     * Always 50 dp tall; AdMob's smart banner height varies.
     */
    public static final AdSize SMART_BANNER = new AdSize(-1, 50);

    final int width;
    final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
