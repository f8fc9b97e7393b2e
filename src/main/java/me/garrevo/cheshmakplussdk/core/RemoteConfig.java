package me.garrevo.cheshmakplussdk.core;

import android.content.Context;

import java.util.ArrayList;

import me.garrevo.cheshmakplussdk.advertise.GarrevoAdUtils;
import me.garrevo.cheshmakplussdk.advertise.UnityAdsState;
import me.garrevo.cheshmakplussdk.core.utils.DeviceInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stores the remote configuration in preferences and reads it back.
 */
public final class RemoteConfig {
    /**
     * Eagerly created singleton. It holds no state of its own; every value is read from
     * PlusPreferences.
     */
    private static final RemoteConfig instance = new RemoteConfig();

    /**
     * Singleton instance of RemoteConfig class
     *
     * @return Returns a RemoteConfig instance
     */
    public static RemoteConfig getInstance() {
        return instance;
    }

    /**
     * Config class private constructor
     */
    private RemoteConfig() {

    }

    /**
     * Get GoogleAds App ID
     *
     * @return Returns google ads app id
     */
    public static String getGoogleAdsAppId() {
        // Requires PlusPreferences to be initialized with a context first, as GarrevoPlus.with()
        // does. The same holds for every no-argument getInstance() call in this class.
        return PlusPreferences.getInstance().getGoogleAdsApplicationId();
    }

    /**
     * Select an eligible banner id for Google ads
     *
     * @param context Application context
     * @return Returns an eligible Google ads Banner id
     */
    public final String selectEligibleBannerId(Context context) {
        // The stored value is a JSON array of objects with "id" and optional "cr" fields.
        // selectEligibleId picks one of them.
        String bannerIds = PlusPreferences.getInstance().getGoogleAdsBannerUnitId();
        return selectEligibleId(bannerIds, context);
    }

    /**
     * Select an eligible mrec id for Google ads
     *
     * @param context Application context
     * @return Returns an eligible Google ads Mrec id
     */
    public final String selectEligibleMrecId(Context context) {
        String mrecIds = PlusPreferences.getInstance().getGoogleAdsMrecUnitId();
        return selectEligibleId(mrecIds, context);
    }

    /**
     * Select an eligible interstitial id for Google ads
     *
     * @param context Application context
     * @return Returns an eligible Google ads Interstitial id
     */
    public final String selectEligibleInterstitialId(Context context) {
        String interstitialIds = PlusPreferences.getInstance().getGoogleAdsInterstitialUnitId();
        return selectEligibleId(interstitialIds, context);
    }

    /**
     * Select an eligible rewarded id for Google ads
     *
     * @param context Application context
     * @return Returns an eligible Google ads Rewarded id
     */
    public final String selectEligibleRewardedId(Context context) {
        String rewardedIds = PlusPreferences.getInstance().getGoogleAdsRewardedUnitId();
        return selectEligibleId(rewardedIds, context);
    }

    /**
     * Select an eligible native id for Google ads
     *
     * @param context Application context
     * @return Returns an eligible Google ads native id
     */
    public final String selectEligibleNativeId(Context context) {
        String nativeIds = PlusPreferences.getInstance().getGoogleAdsNativeUnitId();
        return selectEligibleId(nativeIds, context);
    }

    /**
     * Get the interstitial frequency capping period
     *
     * @return Frequency capping period in milliseconds
     */
    public static long getInterstitialFrequencyCapping() {
        return PlusPreferences.getInstance().getInterstitialFrequencyCapping();
    }

    /**
     * Get the interstitial frequency capping count
     *
     * @return Most interstitial shows in a capping period
     */
    public static int getInterstitialFrequencyCappingCount() {
        return PlusPreferences.getInstance().getInterstitialFrequencyCappingCount();
    }

    /**
     * Get ads request timeout
     *
     * @return Time interval in long value to time out ads request
     */
    public static long getLoadTimeout() {
        return PlusPreferences.getInstance().getTimeLimitToLoadAds();
    }

    /**
     * Get Unity game Id
     *
     * @return Unity game id
     */
    public static String getUnityGameId() {
        return PlusPreferences.getInstance().getUnityAdsGameId();
    }

    /**
     * Get Unity banner Id
     *
     * @return Unity banner id
     */
    public static String getUnityBannerId() {
        return PlusPreferences.getInstance().getUnityAdsBannerId();
    }

    /**
     * Get Unity interstitial Id
     *
     * @return Unity interstitial id
     */
    public static String getUnityInterstitialId() {
        return PlusPreferences.getInstance().getUnityAdsInterstitialId();
    }

    /**
     * Get Unity rewarded Id
     *
     * @return Unity rewarded id
     */
    public static String getUnityRewardedId() {
        return PlusPreferences.getInstance().getUnityAdsRewardedId();
    }

    /**
     * Get Chartboost App Signature
     *
     * @return Chartboost App Signature
     */
    public static String getChartboostAppSignature() {
        return PlusPreferences.getInstance().getChartboostAdsAppSignature();
    }

    /**
     * Get Chartboost App Id
     *
     * @return Chartboost App Id
     */
    public static String getChartboostAppId() {
        return PlusPreferences.getInstance().getChartboostAdsAppId();
    }

    /**
     * Get Rewarded show order
     *
     * @return Rewarded show order
     */
    public static String getRewardedShowOrder() {
        return PlusPreferences.getInstance().getRewardedShowOrder();
    }

    /**
     * Get Rewarded Show Type
     *
     * @return Rewarded Show Type
     */
    public static String getRewardedShowType(){
        return PlusPreferences.getInstance().getRewardedShowType();
    }

    /**
     * Get banner show order
     *
     * @return banner show order
     */
    public static String getBannerShowOrder() {
        return PlusPreferences.getInstance().getBannerShowOrder();
    }

    /**
     * Get banner Show Type
     *
     * @return banner Show Type
     */
    public static String getBannerShowType() {
        return PlusPreferences.getInstance().getBannerShowType();
    }

    /**
     * Get Mrec show order
     *
     * @return Mrec show order
     */
    public static String getMrecShowOrder() {
        return PlusPreferences.getInstance().getMrecShowOrder();
    }

    /**
     * Get Mrec Show Type
     *
     * @return Mrec Show Type
     */
    public static String getMrecShowType() {
        return PlusPreferences.getInstance().getMrecShowType();
    }

    /**
     * Get Interstitial show order
     *
     * @return Interstitial show order
     */
    public static String getInterstitialShowOrder() {
        return PlusPreferences.getInstance().getInterstitialShowOrder();
    }

    /**
     * Get Interstitial Show Type
     *
     * @return Interstitial Show Type
     */
    public static String getInterstitialShowType() {
        return PlusPreferences.getInstance().getInterstitialShowType();
    }
    /**
     * Get native show order
     *
     * @return native show order
     */
    public static String getNativeShowOrder() {
        return PlusPreferences.getInstance().getNativeShowOrder();
    }

    /**
     * Get native Show Type
     *
     * @return native Show Type
     */
    public static String getNativeShowType() {
        return PlusPreferences.getInstance().getNativeShowType();
    }

    /**
     * Get Interstitial Mxt
     *
     * @return Interstitial Mxt
     */
    public static long getInterstitialMxt() {
        return PlusPreferences.getInstance().getInterstitialMxt();
    }

    /**
     * Get banner Mxt
     *
     * @return banner Mxt
     */
    public static long getBannerMxt() {
        return PlusPreferences.getInstance().getBannerMxt();
    }

    /**
     * Get Mrec Mxt
     *
     * @return Mrec Mxt    */
    public static long getMrecMxt() {
        return PlusPreferences.getInstance().getMrecMxt();
    }

    /**
     * Get Native Mxt
     *
     * @return Native Mxt
     */
    public static long getNativeMxt() {
        return PlusPreferences.getInstance().getNativeMxt();
    }


    /**
     * Get Rewarded Mxt
     *
     * @return Rewarded Mxt
     */
    public static long getRewardedMxt() {
        return PlusPreferences.getInstance().getRewardedMxt();
    }

    /**
     * Get the Garrevo Plus log server address
     *
     * @return log server address
     */
    public static String getPlusLogServerAddress() {
        return PlusPreferences.getInstance().getPlusLogServerAddress();
    }

    /**
     * Is Garrevo Plus Log enable
     *
     * @return Garrevo Plus Log status
     */
    public static boolean isLogEnabled() {
        return PlusPreferences.getInstance().isGarrevoPlusLogEnabled();
    }

    /**
     *
     * @return retry status codes
     */
    public static String getRetryStatusCodes() {
        return PlusPreferences.getInstance().getGarrevoRetryStatusCodes();
    }

    /**
     *
     * @return request timeout
     */
    public static int getRequestTimeout() {
        return PlusPreferences.getInstance().getGarrevoRequestTimeout();
    }

    /**
     *
     * @return ip fetching period
     */
    public static Long getIpPeriod() {
        return PlusPreferences.getInstance().getIpPeriod();
    }

    /**
     *
     * @return retry maximum try
     */
    public static int getRetryMaxTry() {
        // Read straight from preferences with a default of 5 tries. saveRemoteConfig never writes
        // or clears this key.
        return PlusPreferences.getInstance().preferences.getInt("GARREVO_RETRY_MAXTRY", 5);
    }

    /**
     *
     * @return retry interval
     */
    public static long getRetryInterval() {
        // Defaults to 7000 when the key is absent. saveRemoteConfig never writes or clears this
        // key.
        return PlusPreferences.getInstance().preferences.getLong("GARREVO_RETRY_INTERVAL", 7000L);
    }

    /**
     *
     * @return config hash
     */
    public static String getConfigHash() {
        return PlusPreferences.getInstance().getConfigHash();
    }

    /**
     *
     * @return stored IronSource app key
     */
    public static String getIronSourceAppKey() {
        return PlusPreferences.getInstance().getIronSourceAppKey();
    }

    /**
     * Select a random eligible id from the given JSON list, filtered by carrier
     *
     * @param idList  List of ids
     * @param context Application context
     * @return Returns an eligible id
     */
    private static String selectEligibleId(String idList, Context context) {
        // Returns "" for an empty list, for a list where no entry matches the device carrier, or
        // when the list is not valid JSON.
        ArrayList<String> idArray = new ArrayList<String>();
        // An empty string means the id list was never configured, or was cleared by
        // saveRemoteConfig.
        if (idList.equals("")) {
            return "";
        }
        try {
            JSONArray jsArray = new JSONArray(idList);
            String id;
            for (int i = 0; i < jsArray.length(); i++) {
                JSONObject jsObj = (JSONObject) jsArray.get(i);
                // An entry without "id" contributes "", so an empty id can be selected and
                // returned.
                id = jsObj.optString("id", "");
                String carrier = jsObj.optString("cr", "all");
                // Entries marked "all", or a list with exactly one entry, skip carrier filtering.
                // A single configured id is therefore always used, whatever its "cr".
                if (!carrier.equals("all") && (jsArray.length() != 1)) {
                    String simOperatorName = DeviceInfo.getCarrierName(context);
                    // Switches on the exact carrier string returned by DeviceInfo. Any spelling
                    // not listed here falls to the default branch.
                    switch (simOperatorName) {
                        case "MCI":
                        case "MCI Iran":
                        case "IR-TCI":
                        case "IR MCI":
                            // For these names, only entries with cr "mci" stay eligible; others
                            // are skipped by continue.
                            if (!carrier.equals("mci"))
                                continue;
                            break;
                        case "MTN Irancell":
                        case "Irancell,null":
                        case "Irancell,Irancell":
                            // For these names, only entries with cr "ir" stay eligible.
                            if (!carrier.equals("ir"))
                                continue;
                            break;
                        case "Irancell,IR-MCI":
                        case "IR-MCI,Irancell":
                            // both operators present: any carrier is eligible
                            break;
                        // Any unrecognized carrier keeps only entries whose cr is the empty
                        // string, besides "all" entries.
                        default:
                            if (!carrier.equals(""))
                                continue;
                            break;
                    }
                }

                // Example: entries [{id:A,cr:all},{id:B,cr:ir},{id:C,cr:mci}] on "MTN Irancell"
                // give candidates A and B.
                idArray.add(id);
            }
            if (idArray.size() == 0) {
                return "";
            }
            // Picks uniformly among the eligible ids, assuming randomInt(n) yields an index in
            // 0..n-1.
            return idArray.get(GarrevoAdUtils.randomInt(idArray.size()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Rebuilds all derived preference keys from the raw config returned by getPlusConfig().
     * Removing first ensures a field missing from the new config does not keep its old value.
     */
    public final void saveRemoteConfig() {
        PlusPreferences instance = PlusPreferences.getInstance();
        // The networks' current ids are read before the clearing, so that each configure method
        // below can keep its own.
        String googleAppId = instance.getGoogleAdsApplicationId(), unityGameId = instance.getUnityAdsGameId(),
                chartboostAppId = instance.getChartboostAdsAppId(), ironSourceAppKey = instance.getIronSourceAppKey();
        // Each removal is committed synchronously under the shared lock, so other writers never
        // interleave with the clearing.
        synchronized (PlusPreferences.lock) {
            instance.editor.remove("GARREVO_PLUS_LOG_STATUS").commit();
            instance.editor.remove("GARREVO_PLUS_LOG_LEVEL").commit();
            instance.editor.remove("PLUS_LOG_SERVER_ADDRESS").commit();
            instance.editor.remove("GOOGLE_ADS_APPLICATION_ID").commit();
            instance.editor.remove("GOOGLE_ADS_BANNER_UNIT_ID").commit();
            instance.editor.remove("GOOGLE_ADS_MREC_UNIT_ID").commit();
            instance.editor.remove("GOOGLE_ADS_INTERSTITIAL_UNIT_ID").commit();
            instance.editor.remove("GOOGLE_ADS_REWARDED_UNIT_ID").commit();
            instance.editor.remove("GOOGLE_ADS_NATIVE_UNIT_ID").commit();
            instance.editor.remove("UNITY_ADS_GAME_ID").commit();
            instance.editor.remove("UNITY_ADS_BANNER_ID").commit();
            instance.editor.remove("UNITY_ADS_REWARDED_ID").commit();
            instance.editor.remove("UNITY_ADS_INTERSTITIAL_ID").commit();
            instance.editor.remove("CHARTBOOST_ADS_APP_ID").commit();
            instance.editor.remove("CHARTBOOST_ADS_APP_SIGNATURE").commit();
            instance.editor.remove("INTERSTITIAL_MXT").commit();
            instance.editor.remove("INTERSTITIAL_SHOW_TYPE").commit();
            instance.editor.remove("INTERSTITIAL_FREQUENCY_CAPPING").commit();
            instance.editor.remove("INTERSTITIAL_FREQUENCY_CAPPING_COUNT").commit();
            instance.editor.remove("TIME_LIMIT_TO_LOAD_ADS").commit();
            instance.editor.remove("INTERSTITIAL_SHOW_ORDER").commit();
            instance.editor.remove("BANNER_MXT").commit();
            instance.editor.remove("BANNER_SHOW_TYPE").commit();
            instance.editor.remove("BANNER_SHOW_ORDER").commit();
            instance.editor.remove("NATIVE_MXT").commit();
            instance.editor.remove("NATIVE_SHOW_TYPE").commit();
            instance.editor.remove("NATIVE_SHOW_ORDER").commit();
            instance.editor.remove("MREC_MXT").commit();
            instance.editor.remove("MREC_SHOW_TYPE").commit();
            instance.editor.remove("MREC_SHOW_ORDER").commit();
            instance.editor.remove("REWARDED_MXT").commit();
            instance.editor.remove("REWARDED_SHOW_TYPE").commit();
            instance.editor.remove("REWARDED_SHOW_ORDER").commit();
            instance.editor.remove("EVENTS_TYPE").commit();
            // IP_PERIOD and the GARREVO_RETRY_* keys are not in this list, so their previous
            // values survive a reload.
            instance.editor.remove("IRON_SOURCE_APP_KEY").commit();
        }

        // With no stored config, every key above stays removed and the getters fall back to their
        // PlusPreferences defaults.
        if (PlusPreferences.getInstance().getPlusConfig() != null) {
            try {
                // A JSONException anywhere below stops the remaining sections. Keys written before
                // the failure stay committed; later ones stay cleared.
                JSONObject remoteConfig = new JSONObject(PlusPreferences.getInstance().getPlusConfig());

                // Start logger config
                if (remoteConfig.has("lg")) {
                    JSONObject logger = remoteConfig.getJSONObject("lg");
                    // Each logger field is written only when present. Absent fields remain
                    // cleared.
                    if (logger.has("e")) {
                        boolean isLogEnabled = logger.getBoolean("e");
                        synchronized (PlusPreferences.lock) {
                            PlusPreferences.getInstance().editor.putBoolean("GARREVO_PLUS_LOG_STATUS", isLogEnabled).commit();
                        }
                    }

                    if (logger.has("l")) {
                        String logLevel = logger.getString("l");
                        synchronized (PlusPreferences.lock) {
                            PlusPreferences.getInstance().editor.putString("GARREVO_PLUS_LOG_LEVEL", logLevel).commit();
                        }
                    }

                    if (logger.has("u")) {
                        String serverAddress = logger.getString("u");
                        synchronized (PlusPreferences.lock) {
                            PlusPreferences.getInstance().editor.putString("PLUS_LOG_SERVER_ADDRESS", serverAddress).commit();
                        }
                    }
                }

                // Start networks config
                if (remoteConfig.has("networks")) {
                    JSONObject networks = remoteConfig.getJSONObject("networks");

                    // Start google ads id config
                    if (networks.has("gads")) {
                        JSONObject googleAds = networks.getJSONObject("gads");

                        // Start google ads acs config
                        // add acs if exist
                        if (googleAds.has("acs")) {
                            JSONArray acs = googleAds.getJSONArray("acs");
                            // The Google section runs before the others, but each network's keys
                            // are independent of the rest.
                            configureGoogleAds(acs, googleAppId);
                        }
                        // Finish google ads acs config
                    }
                    // Finish google ads id config

                    // Start unity ads id config
                    if (networks.has("un")) {
                        JSONObject unityAds = networks.getJSONObject("un");

                        // Start unity ads acs config
                        // add acs if exist
                        if (unityAds.has("acs")) {
                            JSONArray acs = unityAds.getJSONArray("acs");
                            configureUnityAds(acs, unityGameId);
                        }
                        // Finish unity ads acs config

                    }
                    // Finish unity ads id config


                    // Start Chartboost ads id config
                    if (networks.has("ch")) {
                        JSONObject chartboostAds = networks.getJSONObject("ch");

                        // Start Chartboost ads acs config
                        // add acs if exist
                        if (chartboostAds.has("acs")) {
                            JSONArray acs = chartboostAds.getJSONArray("acs");
                            configureChartboostAds(acs, chartboostAppId);
                        }
                        // Finish Chartboost ads acs config

                    }
                    // Finish Chartboost ads id config

                    // Start IronSource ads id config
                    if (networks.has("is")) {
                        JSONObject ironSourceAds = networks.getJSONObject("is");

                        // Start IronSource ads acs config
                        // add acs if exist
                        if (ironSourceAds.has("acs")) {
                            JSONArray acs = ironSourceAds.getJSONArray("acs");
                            configureIronSourceAds(acs, ironSourceAppKey);
                        }
                        // Finish IronSource ads acs config

                    }
                    // Finish IronSource ads id config
                }
                // Finish networks config

                // adsTypes config
                if (remoteConfig.has("types")) {
                    JSONObject adsTypes = remoteConfig.getJSONObject("types");
                    // Start interstitial config
                    if (adsTypes.has("in")) {
                        JSONObject interstitial = adsTypes.getJSONObject("in");
                        // Defaults to 5000 when "mxt" is missing or not a number. The key is still
                        // written in that case.
                        long interstitialMxt = interstitial.optLong("mxt", 5000);
                        synchronized (PlusPreferences.lock) {
                            PlusPreferences.getInstance().editor.putLong("INTERSTITIAL_MXT", interstitialMxt).commit();
                        }
                        // The show type defaults to "wf" for interstitials. The other ad types
                        // below default to "pr".
                        String interstitialShowType = interstitial.optString("type", "wf");
                        synchronized (PlusPreferences.lock) {
                            PlusPreferences.getInstance().editor.putString("INTERSTITIAL_SHOW_TYPE", interstitialShowType).commit();
                        }

                        // Start interstitial fqc config
                        if (interstitial.has("fqc")) {
                            JSONObject fqc = interstitial.getJSONObject("fqc");

                            if (fqc.has("p")) {
                                long interstitialCacheDuration = fqc.getLong("p");
                                synchronized (PlusPreferences.lock) {
                                    // The config gives seconds; the value is stored in
                                    // milliseconds. Example: p=30 is stored as 30000.
                                    PlusPreferences.getInstance().editor.putLong("INTERSTITIAL_FREQUENCY_CAPPING", interstitialCacheDuration * 1000L).commit();
                                }
                            }

                            if (fqc.has("c")) {
                                int interstitialCacheLoadCount = fqc.getInt("c");
                                synchronized (PlusPreferences.lock) {
                                    PlusPreferences.getInstance().editor.putInt("INTERSTITIAL_FREQUENCY_CAPPING_COUNT", interstitialCacheLoadCount).commit();
                                }
                            }
                        }
                        // Finish interstitial fqc config

                        // Start interstitial dl config
                        if (interstitial.has("dl")) {
                            // getInt truncates a fractional value before conversion. Example: dl=8
                            // is stored as 8000 ms.
                            long interstitialLoadTimeout = interstitial.getInt("dl");
                            synchronized (PlusPreferences.lock) {
                                PlusPreferences.getInstance().editor.putLong("TIME_LIMIT_TO_LOAD_ADS", interstitialLoadTimeout * 1000L).commit();
                            }
                        }
                        // Finish interstitial dl config

                        // Start interstitial order config
                        if (interstitial.has("order")) {
                            // The order is stored as the JSON text of the array, not as parsed
                            // values.
                            String interstitialOrder = interstitial.optJSONArray("order").toString();
                            synchronized (PlusPreferences.lock) {
                                PlusPreferences.getInstance().editor.putString("INTERSTITIAL_SHOW_ORDER", interstitialOrder).commit();
                            }
                        }
                        // Finish interstitial order config

                    }
                    // Finish interstitial config

                    // Start banner config
                    if (adsTypes.has("bn")) {
                        JSONObject banner = adsTypes.getJSONObject("bn");
                        // Banner, mrec and native share a 2000 default for mxt. Rewarded uses
                        // 10000.
                        long bannerMxt = banner.optLong("mxt", 2000);
                        synchronized (PlusPreferences.lock) {
                            PlusPreferences.getInstance().editor.putLong("BANNER_MXT", bannerMxt).commit();
                        }
                        String bannerShowType = banner.optString("type", "pr");
                        synchronized (PlusPreferences.lock) {
                            PlusPreferences.getInstance().editor.putString("BANNER_SHOW_TYPE", bannerShowType).commit();
                        }

                        // Start banner order config
                        if (banner.has("order")) {
                            String bannerOrder = banner.optJSONArray("order").toString();
                            synchronized (PlusPreferences.lock) {
                                PlusPreferences.getInstance().editor.putString("BANNER_SHOW_ORDER", bannerOrder).commit();
                            }
                        }
                        // Finish banner order config
                    }
                    // Finish banner config


                    // Start rewarded config
                    if (adsTypes.has("rw")) {
                        JSONObject rewarded = adsTypes.getJSONObject("rw");
                        long rewardedMxt = rewarded.optLong("mxt", 10000);
                        synchronized (PlusPreferences.lock) {
                            PlusPreferences.getInstance().editor.putLong("REWARDED_MXT", rewardedMxt).commit();
                        }
                        String rewardedShowType = rewarded.optString("type", "pr");
                        synchronized (PlusPreferences.lock) {
                            PlusPreferences.getInstance().editor.putString("REWARDED_SHOW_TYPE", rewardedShowType).commit();
                        }

                        // Start rewarded order config
                        if (rewarded.has("order")) {
                            String rewardedOrder = rewarded.optJSONArray("order").toString();
                            synchronized (PlusPreferences.lock) {
                                PlusPreferences.getInstance().editor.putString("REWARDED_SHOW_ORDER", rewardedOrder).commit();
                            }
                        }
                        // Finish rewarded order config
                    }
                    // Finish rewarded config

                    // Start mrec config
                    if (adsTypes.has("mr")) {
                        JSONObject mrec = adsTypes.getJSONObject("mr");
                        long mrecMxt = mrec.optLong("mxt", 2000);
                        synchronized (PlusPreferences.lock) {
                            PlusPreferences.getInstance().editor.putLong("MREC_MXT", mrecMxt).commit();
                        }
                        String mrecShowType = mrec.optString("type", "pr");
                        synchronized (PlusPreferences.lock) {
                            PlusPreferences.getInstance().editor.putString("MREC_SHOW_TYPE", mrecShowType).commit();
                        }

                        // Start mrec order config
                        if (mrec.has("order")) {
                            String mrecOrder = mrec.optJSONArray("order").toString();
                            synchronized (PlusPreferences.lock) {
                                PlusPreferences.getInstance().editor.putString("MREC_SHOW_ORDER", mrecOrder).commit();
                            }
                        }
                        // Finish mrec order config
                    }
                    // Finish mrec config


                    // Start native config
                    if (adsTypes.has("nb")) {
                        JSONObject nativeAd = adsTypes.getJSONObject("nb");
                        long nativeMxt = nativeAd.optLong("mxt", 2000);
                        synchronized (PlusPreferences.lock) {
                            PlusPreferences.getInstance().editor.putLong("NATIVE_MXT", nativeMxt).commit();
                        }
                        String nativeShowType = nativeAd.optString("type", "pr");
                        synchronized (PlusPreferences.lock) {
                            PlusPreferences.getInstance().editor.putString("NATIVE_SHOW_TYPE", nativeShowType).commit();
                        }

                        // Start native order config
                        if (nativeAd.has("order")) {
                            String nativeOrder = nativeAd.optJSONArray("order").toString();
                            synchronized (PlusPreferences.lock) {
                                PlusPreferences.getInstance().editor.putString("NATIVE_SHOW_ORDER", nativeOrder).commit();
                            }
                        }
                        // Finish native order config

                    }
                    // Finish native config

                }
                // Finish adsTypes config

                // Start events type config
                if (remoteConfig.has("event")) {
                    // Stored as whatever "event" holds, converted to a string.
                    String eventType = remoteConfig.optString("event");
                    synchronized (PlusPreferences.lock) {
                        PlusPreferences.getInstance().editor.putString("EVENTS_TYPE", eventType).commit();
                    }
                }
                // Finish events type config

                //start ip fetching period config
                if (remoteConfig.has("ip")) {
                    // optInt gives 0 when "ip" is not a number.
                    int period = remoteConfig.optInt("ip");
                    synchronized (PlusPreferences.lock) {
                        // Seconds are stored in milliseconds. Example: 3600 is stored as 3600000.
                        PlusPreferences.getInstance().editor.putLong("IP_PERIOD", period * 1000L).commit();
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Keeps the currently stored app id if the new list still contains it. Otherwise it switches
     * to a random entry.
     */
    private static void configureChartboostAds(JSONArray acs, String current) {
        boolean acsHasCurrent = false;
        int currentIndex = 0;
        for (int i = 0; i < acs.length(); i++) {
            try {
                JSONObject acsObject = acs.getJSONObject(i);
                String appId = acsObject.optString("appId", "");
                // Entries with no appId never count as a match for the current one.
                if (!appId.equals("")) {
                    if (appId.equals(current)) {
                        acsHasCurrent = true;
                        currentIndex = i;
                        break;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // An empty array writes nothing, so the network's keys stay cleared.
        if (acs.length() != 0) {
            int index = acsHasCurrent ? currentIndex : UnityAdsState.randomIndex(acs.length());
            try {
                JSONObject acsObject = acs.getJSONObject(index);

                // Missing fields are stored as "". The id and signature always come from the same
                // entry.
                String appId = acsObject.optString("appId", "");
                synchronized (PlusPreferences.lock) {
                    PlusPreferences.getInstance().editor.putString("CHARTBOOST_ADS_APP_ID", appId).commit();
                }
                String appSignature = acsObject.optString("appS", "");
                synchronized (PlusPreferences.lock) {
                    PlusPreferences.getInstance().editor.putString("CHARTBOOST_ADS_APP_SIGNATURE", appSignature).commit();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Same keep-or-reselect rule as the Chartboost method, keyed on "appKey".
     */
    private static void configureIronSourceAds(JSONArray acs, String current) {
        boolean acsHasCurrent = false;
        int currentIndex = 0;
        for (int i = 0; i < acs.length(); i++) {
            try {
                JSONObject acsObject = acs.getJSONObject(i);
                String appKey = acsObject.optString("appKey", "");
                if (!appKey.equals("")) {
                    if (appKey.equals(current)) {
                        acsHasCurrent = true;
                        currentIndex = i;
                        break;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (acs.length() != 0) {
            int index = acsHasCurrent ? currentIndex : UnityAdsState.randomIndex(acs.length());
            try {
                JSONObject acsObject = acs.getJSONObject(index);

                String appKey = acsObject.optString("appKey", "");
                synchronized (PlusPreferences.lock) {
                    PlusPreferences.getInstance().editor.putString("IRON_SOURCE_APP_KEY", appKey).commit();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Same keep-or-reselect rule, keyed on the game id "gId".
     */
    private static void configureUnityAds(JSONArray acs, String current) {
        boolean acsHasCurrent = false;
        int currentIndex = 0;
        for (int i = 0; i < acs.length(); i++) {
            try {
                JSONObject acsObject = acs.getJSONObject(i);
                String gameId = acsObject.optString("gId", "");
                if (!gameId.equals("")) {
                    if (gameId.equals(current)) {
                        acsHasCurrent = true;
                        currentIndex = i;
                        break;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (acs.length() != 0) {
            int index = acsHasCurrent ? currentIndex : UnityAdsState.randomIndex(acs.length());
            try {
                JSONObject acsObject = acs.getJSONObject(index);
                // configure game id
                String gId = acsObject.optString("gId", "");
                if (!(gId == null)) {
                    synchronized (PlusPreferences.lock) {
                        PlusPreferences.getInstance().editor.putString("UNITY_ADS_GAME_ID", gId).commit();
                    }
                }

                // configure banner id
                if (acsObject.has("bn")) {
                    JSONObject bnObject = acsObject.getJSONObject("bn");
                    String pid = bnObject.optString("pid", "");
                    if (!(pid == null)) {
                        synchronized (PlusPreferences.lock) {
                            PlusPreferences.getInstance().editor.putString("UNITY_ADS_BANNER_ID", pid).commit();
                        }
                    }
                }

                // configure interstitial id
                if (acsObject.has("in")) {
                    JSONObject inObject = acsObject.getJSONObject("in");
                    String pid = inObject.optString("pid", "");
                    if (!(pid == null)) {
                        synchronized (PlusPreferences.lock) {
                            PlusPreferences.getInstance().editor.putString("UNITY_ADS_INTERSTITIAL_ID", pid).commit();
                        }
                    }
                }

                // configure rewarded id
                if (acsObject.has("rw")) {
                    JSONObject rwObject = acsObject.getJSONObject("rw");
                    String pid = rwObject.optString("pid", "");
                    if (!(pid == null)) {
                        synchronized (PlusPreferences.lock) {
                            PlusPreferences.getInstance().editor.putString("UNITY_ADS_REWARDED_ID", pid).commit();
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Same keep-or-reselect rule, keyed on the Google app id "a". All unit id lists are taken from
     * the selected entry.
     */
    private static void configureGoogleAds(JSONArray acs, String current) {
        boolean acsHasCurrent = false;
        int currentIndex = 0;
        for (int i = 0; i < acs.length(); i++) {
            try {
                JSONObject acsObject = acs.getJSONObject(i);
                String aId = acsObject.optString("a", "");
                if (!aId.equals("")) {
                    if (aId.equals(current)) {
                        acsHasCurrent = true;
                        currentIndex = i;
                        break;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (acs.length() != 0) {
            int index = acsHasCurrent ? currentIndex : UnityAdsState.randomIndex(acs.length());
            try {
                JSONObject acsObject = acs.getJSONObject(index);
                // configure app id
                String aId = acsObject.optString("a", "");
                if (!(aId == null)) {
                    synchronized (PlusPreferences.lock) {
                        PlusPreferences.getInstance().editor.putString("GOOGLE_ADS_APPLICATION_ID", aId).commit();
                    }
                }

                // configure banner id
                if (acsObject.optJSONArray("b") != null) {
                    String bId = acsObject.optJSONArray("b").toString();

                    if (!(bId == null)) {
                        synchronized (PlusPreferences.lock) {
                            PlusPreferences.getInstance().editor.putString("GOOGLE_ADS_BANNER_UNIT_ID", bId).commit();
                        }
                    }
                }

                // configure interstitial id
                if (acsObject.optJSONArray("in") != null) {
                    String inId = acsObject.optJSONArray("in").toString();
                    if (!(inId == null)) {
                        synchronized (PlusPreferences.lock) {
                            PlusPreferences.getInstance().editor.putString("GOOGLE_ADS_INTERSTITIAL_UNIT_ID", inId).commit();
                        }
                    }
                }

                // configure rewarded id
                if (acsObject.optJSONArray("rw") != null) {
                    String rwId = acsObject.optJSONArray("rw").toString();
                    if (!(rwId == null)) {
                        synchronized (PlusPreferences.lock) {
                            PlusPreferences.getInstance().editor.putString("GOOGLE_ADS_REWARDED_UNIT_ID", rwId).commit();
                        }
                    }
                }

                // configure native id
                if (acsObject.optJSONArray("nb") != null) {
                    String nbId = acsObject.optJSONArray("nb").toString();
                    if (!(nbId == null)) {
                        synchronized (PlusPreferences.lock) {
                            PlusPreferences.getInstance().editor.putString("GOOGLE_ADS_NATIVE_UNIT_ID", nbId).commit();
                        }
                    }
                }

                // configure mrec id
                if (acsObject.optJSONArray("mr") != null) {
                    String mrId = acsObject.optJSONArray("mr").toString();
                    if (!(mrId == null)) {
                        synchronized (PlusPreferences.lock) {
                            PlusPreferences.getInstance().editor.putString("GOOGLE_ADS_MREC_UNIT_ID", mrId).commit();
                        }
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
