// Stand-in for the IronSource mediation SDK: ad networks are not rebuilt here; this lets the ad SDK's code run.
package com.ironsource.mediationsdk;

/** A banner size in dp. */
public final class ISBannerSize {
    public static final ISBannerSize BANNER = new ISBannerSize(320, 50);
    public static final ISBannerSize LARGE = new ISBannerSize(320, 90);
    public static final ISBannerSize RECTANGLE = new ISBannerSize(300, 250);

    final int width;
    final int height;

    private ISBannerSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
