// Stand-in for the Unity Ads SDK: ad networks are not rebuilt here; this lets the ad SDK's code run.
package com.unity3d.services.banners;

import android.view.View;

/** Unity banner events. */
public interface IUnityBannerListener {
    void onUnityBannerLoaded(String placementId, View view);

    void onUnityBannerUnloaded(String placementId);

    void onUnityBannerShow(String placementId);

    void onUnityBannerClick(String placementId);

    void onUnityBannerHide(String placementId);

    void onUnityBannerError(String message);
}
