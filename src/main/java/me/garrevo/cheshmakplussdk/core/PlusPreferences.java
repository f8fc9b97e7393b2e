/*
 * Wraps one SharedPreferences file as a process-wide singleton. Its getters read ad settings with
 * fixed defaults, and its setters write ad state. getInstance(Context) must run first; the
 * no-argument getInstance and peekInstance only return what it made, or null before that. Reads go
 * straight to the preferences object, while every write here goes through the shared editor inside
 * lock and commits at once.
 */
package me.garrevo.cheshmakplussdk.core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Store of the ad configuration and the ad state. It shares the "garrevo_storage_preference" file
 * with the event library's Preferences, so keys such as EVENTS_TYPE and CONFIG_HASH are seen by
 * both. RemoteConfig writes the configuration keys through the public editor under lock.
 */
public final class PlusPreferences {

    /**
     * Guards the shared editor: one editor is reused for all writes, so without the lock one
     * thread's commit could also commit another thread's half-made edits.
     */
    public static final Object lock = new Object();

    private static PlusPreferences instance = null;

    /**
     * Both are public so other classes can read and write keys directly; a writer using editor has
     * to hold lock, as the setters here do.
     */
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;

    private PlusPreferences(Context context) {
        preferences = context.getSharedPreferences("garrevo_storage_preference", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    /**
     * The first context wins; later calls return the same instance.
     */
    public static synchronized PlusPreferences getInstance(Context context) {
        // Keeps the application context, not the one passed in, because the static instance
        // outlives any activity given to it.
        if (instance == null) {
            instance = new PlusPreferences(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Returns the instance made by getInstance(Context), or null before it.
     */
    public static PlusPreferences getInstance() {
        return instance;
    }

    public static PlusPreferences peekInstance() {
        return instance;
    }

    /**
     * Missing string keys read as the empty string, so callers test for emptiness rather than
     * null.
     */
    private String text(String key) {
        return preferences.getString(key, "");
    }

    /**
     * Each key must be stored with putLong; SharedPreferences throws ClassCastException when the
     * stored value has another type, such as an int.
     */
    private long number(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    private void put(String key, long value) {
        synchronized (lock) {
            // commit writes to disk before returning, so the value survives even if the process
            // ends right after.
            editor.putLong(key, value).commit();
        }
    }

    /**
     * The raw remote config as fetched by RemoteConfigFetcher, or null before the first fetch.
     */
    public String getPlusConfig() {
        // Unlike the text getters, this returns null when the key is absent, which tells never
        // fetched apart from fetched empty.
        return preferences.getString("PLUS_CONFIG", null);
    }

    public String getGoogleAdsApplicationId() {
        return text("GOOGLE_ADS_APPLICATION_ID");
    }

    public String getGoogleAdsBannerUnitId() {
        return text("GOOGLE_ADS_BANNER_UNIT_ID");
    }

    public String getGoogleAdsMrecUnitId() {
        return text("GOOGLE_ADS_MREC_UNIT_ID");
    }

    public String getGoogleAdsInterstitialUnitId() {
        return text("GOOGLE_ADS_INTERSTITIAL_UNIT_ID");
    }

    public String getGoogleAdsRewardedUnitId() {
        return text("GOOGLE_ADS_REWARDED_UNIT_ID");
    }

    public String getGoogleAdsNativeUnitId() {
        return text("GOOGLE_ADS_NATIVE_UNIT_ID");
    }

    public String getUnityAdsGameId() {
        return text("UNITY_ADS_GAME_ID");
    }

    public String getUnityAdsBannerId() {
        return text("UNITY_ADS_BANNER_ID");
    }

    public String getUnityAdsInterstitialId() {
        return text("UNITY_ADS_INTERSTITIAL_ID");
    }

    public String getUnityAdsRewardedId() {
        return text("UNITY_ADS_REWARDED_ID");
    }

    public String getChartboostAdsAppId() {
        return text("CHARTBOOST_ADS_APP_ID");
    }

    public String getChartboostAdsAppSignature() {
        return text("CHARTBOOST_ADS_APP_SIGNATURE");
    }

    public String getIronSourceAppKey() {
        return text("IRON_SOURCE_APP_KEY");
    }

    /**
     * The mxt defaults are the ones saveRemoteConfig writes for a type without "mxt".
     */
    public long getInterstitialMxt() {
        return number("INTERSTITIAL_MXT", 5000);
    }

    public String getInterstitialShowType() {
        return text("INTERSTITIAL_SHOW_TYPE");
    }

    public long getInterstitialFrequencyCapping() {
        return number("INTERSTITIAL_FREQUENCY_CAPPING", 0);
    }

    /**
     * Stored as an int, unlike the long values, so a writer must use putInt for this key.
     */
    public int getInterstitialFrequencyCappingCount() {
        return preferences.getInt("INTERSTITIAL_FREQUENCY_CAPPING_COUNT", 0);
    }

    public long getTimeLimitToLoadAds() {
        return number("TIME_LIMIT_TO_LOAD_ADS", 0);
    }

    public String getInterstitialShowOrder() {
        return text("INTERSTITIAL_SHOW_ORDER");
    }

    public long getBannerMxt() {
        return number("BANNER_MXT", 2000);
    }

    public String getBannerShowType() {
        return text("BANNER_SHOW_TYPE");
    }

    public String getBannerShowOrder() {
        return text("BANNER_SHOW_ORDER");
    }

    public long getMrecMxt() {
        return number("MREC_MXT", 2000);
    }

    public String getMrecShowType() {
        return text("MREC_SHOW_TYPE");
    }

    public String getMrecShowOrder() {
        return text("MREC_SHOW_ORDER");
    }

    public long getRewardedMxt() {
        return number("REWARDED_MXT", 10000);
    }

    public String getRewardedShowType() {
        return text("REWARDED_SHOW_TYPE");
    }

    public String getRewardedShowOrder() {
        return text("REWARDED_SHOW_ORDER");
    }

    public String getNativeShowType() {
        return text("NATIVE_SHOW_TYPE");
    }

    public String getNativeShowOrder() {
        return text("NATIVE_SHOW_ORDER");
    }

    /**
     * The native banner's load timeout, NATIVE_MXT.
     */
    public long getNativeMxt() {
        return number("NATIVE_MXT", 2000);
    }

    public boolean isGarrevoPlusLogEnabled() {
        return preferences.getBoolean("GARREVO_PLUS_LOG_STATUS", false);
    }

    public String getPlusLogServerAddress() {
        return text("PLUS_LOG_SERVER_ADDRESS");
    }

    /**
     * The IP information refresh period in milliseconds.
     */
    public Long getIpPeriod() {
        // Reads a long and boxes it, so the result is never null; an unset period reads as 0.
        return number("IP_PERIOD", 0);
    }

    public String getGarrevoRetryStatusCodes() {
        // When unset, the default is a JSON-style list of status codes kept as text, which callers
        // must parse.
        return preferences.getString("GARREVO_RETRY_STATUS_CODES", "[408, 429, 502, 503, 504]");
    }

    public int getGarrevoRequestTimeout() {
        // Defaults to 30000, the same fallback HttpRequest uses before the event library's
        // Preferences exists.
        return preferences.getInt("GARREVO_REQUEST_TIMEOUT", 30000);
    }

    public String getConfigHash() {
        return text("CONFIG_HASH");
    }

    /**
     * The master ad switch; nothing in the SDK turns it off, so ads are on unless the key says
     * otherwise.
     */
    public boolean isAdvertiseEnabled() {
        return preferences.getBoolean("ADVERTISE_ENABLED", true);
    }

    public void markAdsUsed() {
        synchronized (lock) {
            editor.putBoolean("ADS_USED", true).commit();
        }
    }

    /**
     * Filled by IpInfoFetcher from the server's IP information.
     */
    public String getMyCountryName() {
        return text("MY_COUNTRY_NAME");
    }

    public String getMyIspName() {
        return text("MY_ISP_NAME");
    }

    /**
     * Timestamps here are whatever value the caller passes; 0 means never set.
     */
    public long getLastIpGet() {
        return number("LAST_IP_GET", 0);
    }

    public void setLastIpGet(long time) {
        put("LAST_IP_GET", time);
    }

    public long getAppOpenTime() {
        return number("APP_OPEN_TIME", 0);
    }

    public void setAppOpenTime(long time) {
        put("APP_OPEN_TIME", time);
    }

    public long getLastInterstitialShow() {
        return number("LAST_INTERSTITIAL_SHOW", 0);
    }

    public void setLastInterstitialShow(long time) {
        put("LAST_INTERSTITIAL_SHOW", time);
    }

    /**
     * Pairs with getLastInterstitialShow; it is an int key, written here only through
     * setLastInterstitialShowCount.
     */
    public int getLastInterstitialShowCount() {
        return preferences.getInt("LAST_INTERSTITIAL_SHOW_COUNT", 0);
    }

    public void setLastInterstitialShowCount(int count) {
        synchronized (lock) {
            editor.putInt("LAST_INTERSTITIAL_SHOW_COUNT", count).commit();
        }
    }
}
