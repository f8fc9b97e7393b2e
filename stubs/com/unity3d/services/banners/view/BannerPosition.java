// Stand-in for the Unity Ads SDK: ad networks are not rebuilt here; this lets the ad SDK's code run.
package com.unity3d.services.banners.view;

/** Where a banner is placed; the app adds the banner view itself, so the stand-in only keeps it. */
public enum BannerPosition {
    BOTTOM_CENTER
}
