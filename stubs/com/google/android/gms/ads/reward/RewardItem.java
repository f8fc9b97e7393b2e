// Stand-in for the AdMob (Google Mobile Ads) SDK: ad networks are not rebuilt here; this lets the ad SDK's code run.
package com.google.android.gms.ads.reward;

/** The reward of a completed rewarded video. */
public interface RewardItem {
}
