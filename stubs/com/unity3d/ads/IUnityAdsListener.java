// Stand-in for the Unity Ads SDK: ad networks are not rebuilt here; this lets the ad SDK's code run.
package com.unity3d.ads;

/** Unity Ads events. */
public interface IUnityAdsListener {
    void onUnityAdsReady(String placementId);

    void onUnityAdsStart(String placementId);

    void onUnityAdsFinish(String placementId, UnityAds.FinishState result);

    void onUnityAdsError(UnityAds.UnityAdsError error, String message);
}
