/*
 * Holds the Unity Ads callbacks and placement ids for the whole process, created lazily, plus
 * static helpers. setCallback files an object as the interstitial or rewarded callback by its
 * type. initialize starts the SDK at most once per holder, attaching a UnityAdsListener that reads
 * the stored callbacks and placement ids back from this object. The static helpers read the
 * Garrevo version by reflection, copy a JSONArray into a list, draw random indexes, make
 * timestamps and ids, and read the app's first install time.
 */
package me.garrevo.cheshmakplussdk.advertise;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.unity3d.ads.UnityAds;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import me.garrevo.cheshmakplussdk.core.GarrevoPlus;
import me.garrevo.cheshmakplussdk.core.RemoteConfig;

import org.json.JSONArray;
import org.json.JSONException;

public class UnityAdsState {
    /**
     * Set on the first initialize call even when the SDK was already initialised elsewhere; in
     * that case this holder attaches no UnityAdsListener.
     */
    private boolean initialized;

    private static UnityAdsState instance;

    String interstitialPlacement;
    /**
     * Read once from RemoteConfig at creation. UnityAdsListener compares every placement id
     * against it, so it must be non-null.
     */
    String bannerPlacement;
    InterstitialCallback interstitialCallback;
    RewardedCallback rewardedCallback;

    private UnityAdsState() {
        this.interstitialPlacement = RemoteConfig.getInstance().getUnityInterstitialId();
        RemoteConfig.getInstance().getUnityRewardedId();
        this.bannerPlacement = RemoteConfig.getInstance().getUnityBannerId();
        initialized = false;
    }

    public static UnityAdsState getInstance() {
        if (instance == null) {
            instance = new UnityAdsState();
        }
        return instance;
    }

    /**
     * An object that implements both callback interfaces fills both slots. Null or any other type
     * leaves them unchanged.
     */
    public final void setCallback(Object callback) {
        if (callback != null) {
            if (callback instanceof InterstitialCallback) {
                this.interstitialCallback = (InterstitialCallback) callback;
            }
            if (callback instanceof RewardedCallback) {
                this.rewardedCallback = (RewardedCallback) callback;
            }
        }
    }

    public final void initialize(final Activity activity, String gameId, final AdEventListener adEventListener, final long startTime, final boolean isRewarded, final Activity bannerActivity) {
        if (this.initialized) {
            return;
        }
        if (!UnityAds.isInitialized()) {
            // Test mode comes from GarrevoPlus, and the listener receives bannerActivity, not the
            // activity used to initialise.
            UnityAds.initialize(activity, gameId, new UnityAdsListener(this, adEventListener, isRewarded, bannerActivity), GarrevoPlus.isTestMode());
        }

        this.initialized = true;
    }

    /**
     * Returns 0 when the Garrevo SDK class is absent or the reflective call fails.
     */
    public static int readGarrevoVersion() {
        int result = 0;
        try {

            Class<?> c = Class.forName("me.garrevo.android.sdk.core.Garrevo");
            Method method = c.getDeclaredMethod("getGarrevoVersion");
            // The static method is invoked with a null target, and its result is unboxed to int.
            result = (int) method.invoke(null);
        } catch (ClassNotFoundException ignore) {
        } catch (Exception e) {
        }
        return result;
    }

    public static List<?> toList(JSONArray jsonArray) {
        try {
            ArrayList<Object> list = new ArrayList<Object>();
            if (jsonArray != null) {
                int len = jsonArray.length();
                for (int i = 0; i < len; i++) {
                    // Elements are added as the JSONArray holds them, so nested arrays and objects
                    // stay as JSON types.
                    list.add(jsonArray.get(i));
                }
            }
            return list;
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    public static int randomIndex(int num) {
        int result = 0;
        try {
            Random rand = new Random();
            // nextInt needs a positive bound. For 0 or a negative num it throws and the catch
            // answers 0, so randomIndex(0) and randomIndex(1) both give 0.
            result = rand.nextInt(num);

        } catch (Throwable th) {
            return result;
        }

        return result;
    }

    public static long timestamp() {
        // Wrapping in a Date changes nothing; the result equals System.currentTimeMillis().
        return new Date(System.currentTimeMillis()).getTime();
    }

    public static String nextId() {
        // A random type 4 UUID as a 36-character string with hyphens.
        return UUID.randomUUID().toString();
    }

    public static long getFirstInstallTime(Context context)
    {
        long firstInstallTime = 0L;
        PackageInfo packageInfo;
        try
        {
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // Milliseconds since the epoch; an unknown package name yields 0 instead.
            return packageInfo.firstInstallTime;
        }
        catch (PackageManager.NameNotFoundException e)
        {
            e.printStackTrace();
        }
        return firstInstallTime;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original exception is thrown as is. The
        // RuntimeException return type only lets callers write "throw sneakyThrow(e)".
        throw (T) thrown;
    }
}
