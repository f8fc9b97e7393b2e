/*
 * Loads and shows a rewarded video through one of several ad networks chosen from the remote
 * rewarded show order. startLoading filters that order by probability, country and skipped ISP
 * into networks, starts loadNetwork(0), then posts a RewardedTimeoutTask that reports failure if
 * nothing has loaded in time. RewardedAdBridge and RewardedTimeoutTask receive this object and
 * work on its package-private fields (networks, currentNetwork, loadFailed, callback, activity).
 * show and isLoaded both go through selectNetwork, which settles currentNetwork. onRefresh,
 * reached through the RefreshAds registration, clears all state and loads again.
 */
package me.garrevo.cheshmakplussdk.advertise;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.chartboost.sdk.Chartboost;

import java.util.ArrayList;

import me.garrevo.cheshmakplussdk.core.PlusPreferences;
import me.garrevo.cheshmakplussdk.core.RefreshAds;
import me.garrevo.cheshmakplussdk.core.RefreshListener;
import me.garrevo.cheshmakplussdk.core.RemoteConfig;
import me.garrevo.cheshmakplussdk.core.network.IpInfoFetcher;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GarrevoRewardedAd implements RefreshListener {
    boolean loadFailed = false;
    String currentNetwork = "";
    /**
     * A raw list of name strings: it first holds the filtered load order, and selectNetwork may
     * append the names of networks that report a loaded ad.
     */
    ArrayList networks = new ArrayList();
    Activity activity;
    long lastRequestTime;
    RewardedCallback callback;

    private UnityAd unityAd;
    private AdMobAd admobAd;
    private ChartboostAd chartboostAd;
    private IronSourceAd ironSourceAd;


    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * This constructor neither registers with RefreshAds nor sets a callback, so load failures
     * reach no callback.
     */
    public GarrevoRewardedAd(Activity activity) {
        if (activity == null) {
            return;
        }

        startLoading(activity);
    }

    public GarrevoRewardedAd(Activity activity, RewardedCallback callback) {
        // Registration comes before the null activity check, so even an instance given a null
        // activity is registered for refresh.
        RefreshAds.addRefreshCallback(this);
        if (callback != null) {
            this.callback = callback;
        }

        if (activity == null) {
            return;
        }

        startLoading(activity);
    }

    private void startLoading(Activity activity) {
        // Initializes the shared preferences before any peekInstance call below.
        PlusPreferences.getInstance(activity);
        // return if app in background
        if (GarrevoAdUtils.isAppInBackground()) {
            return;
        }


        if (!GarrevoAdUtils.isGarrevoAvailable())
            return;

        if (!PlusPreferences.peekInstance().isAdvertiseEnabled()) {
            return;
        }

        if (PlusPreferences.peekInstance() != null) {
            PlusPreferences.peekInstance().markAdsUsed();
        }

        // lastRequestTime and activity are set only once every early exit has passed; on an early
        // return, activity keeps its previous value.
        lastRequestTime = GarrevoAdUtils.currentTimeMillis();

        this.activity = activity;

        RemoteConfig.getInstance().getRewardedShowType();
        JSONArray order = null;
        String orderString = RemoteConfig.getInstance().getRewardedShowOrder();
        boolean orderEmpty = orderString.isEmpty();
        try {
            // Entries use the same fields and rules as the native show order: "name", probability
            // "p" (default 1), country list "cn" (missing or empty allows any country) and
            // "skpisp" ISP names that exclude the entry, with both name comparisons ignoring case.
            if (!orderEmpty) {
                orderString = RemoteConfig.getInstance().getRewardedShowOrder();
                order = new JSONArray(orderString);

                for (int i = 0; i < order.length(); i++) {
                    JSONObject object = (JSONObject) order.get(i);
                    String name = object.optString("name", "");
                    double p = object.optDouble("p", 1);
                    JSONArray cnArray = object.optJSONArray("cn");
                    JSONArray skpispArray = object.optJSONArray("skpisp");

                    Boolean canShow = false;
                    Boolean skipIsp = false;

                    if (cnArray != null && cnArray.length() != 0) {
                        for (int j = 0; j < cnArray.length(); j++) {
                            String cn = cnArray.get(j).toString().toLowerCase();
                            if (cn.equals(PlusPreferences.peekInstance().getMyCountryName().toLowerCase())) {
                                canShow = true;
                            }
                        }
                    } else {
                        canShow = true;
                    }

                    if (skpispArray != null) {
                        for (int j = 0; j < skpispArray.length(); j++) {
                            String skpisp = skpispArray.get(j).toString().toLowerCase();
                            if (skpisp.equals(PlusPreferences.peekInstance().getMyIspName().toLowerCase())) {
                                skipIsp = true;
                            }
                        }
                    }

                    if (GarrevoAdUtils.randomDouble() <= p && canShow && !skipIsp) {
                        networks.add(name);
                    }
                }

                // loadFailed is set here only when a callback exists to be told.
                if (networks.size() == 0) {
                    if (callback != null) {
                        loadFailed = true;
                        callback.onRewardedVideoAdFailedToLoad();
                    }
                } else {
                    loadNetwork(0);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Posted on every startLoading that gets past the early exits, including the one inside
        // each onRefresh, so each refresh arms another timeout.
        RewardedTimeoutTask timeoutTask = new RewardedTimeoutTask(this);
        long delay = RemoteConfig.getInstance().getRewardedMxt();
        handler.postDelayed(timeoutTask, delay);
    }

    /**
     * Picks name i, refreshes IP info when none was fetched or the configured period has passed,
     * then builds that network's wrapper and starts its load with the callback and a
     * RewardedAdBridge. A missing SDK class or an unknown name is reported through
     * listener.onError instead.
     */
    void loadNetwork(int i) {
        currentNetwork = (String) networks.get(i);
        RewardedAdBridge listener = new RewardedAdBridge(this);

        if (PlusPreferences.peekInstance().getLastIpGet() != 0) {
            long passedTime = GarrevoAdUtils.currentTimeMillis() - PlusPreferences.peekInstance().getLastIpGet();

            if (passedTime > RemoteConfig.getInstance().getIpPeriod()) {
                IpInfoFetcher.getInstance().requestIpInfo(this.activity);
                PlusPreferences.peekInstance().setLastIpGet(GarrevoAdUtils.currentTimeMillis());
            }
        } else {
            IpInfoFetcher.getInstance().requestIpInfo(this.activity);
            PlusPreferences.peekInstance().setLastIpGet(GarrevoAdUtils.currentTimeMillis());
        }

        switch (currentNetwork) {
            case "ch": {
                // "ch" needs both the Chartboost class and the advertising ID client class on the
                // classpath.
                if (!GarrevoAdUtils.isClassAvailable("com.chartboost.sdk.Chartboost") || !GarrevoAdUtils.isClassAvailable("com.google.android.gms.ads.identifier.AdvertisingIdClient")) {
                    listener.onError(currentNetwork, "dependency not found");
                    break;
                } else {
                    chartboostAd = new ChartboostAd();
                    chartboostAd.loadRewardedAd(activity, callback, listener);
                }
                break;
            }
            case "un": {
                if (!GarrevoAdUtils.isClassAvailable("com.unity3d.ads.UnityAds")) {
                    listener.onError(currentNetwork, "dependency not found");
                    break;
                } else {
                    unityAd = new UnityAd();
                    unityAd.loadRewardedAd(activity, callback, listener);
                }
                break;
            }
            case "admob": {
                if (!GarrevoAdUtils.isClassAvailable("com.google.android.gms.ads.MobileAds")) {
                    listener.onError(currentNetwork, "dependency not found");
                    break;
                } else {
                    admobAd = new AdMobAd();
                    admobAd.loadRewardedAd(activity, callback, listener);
                }
                break;
            }
            case "is": {
                if (!GarrevoAdUtils.isClassAvailable("com.ironsource.mediationsdk.IronSource")) {
                    listener.onError(currentNetwork, "dependency not found");
                    break;
                } else {
                    ironSourceAd = new IronSourceAd();
                    ironSourceAd.loadRewardedAd(activity, callback, listener);
                }
                break;
            }
            default: {
                listener.onError(currentNetwork, "the network name is not available");
            }
        }
    }

    /**
     * Shows through the network selectNetwork settles on; if that wrapper is null or the name
     * matches no case, nothing is shown.
     */
    public void show() {
        lastRequestTime = GarrevoAdUtils.currentTimeMillis();
        switch (selectNetwork()) {
            case "admob": {
                if (admobAd != null)
                    admobAd.showRewardedAd(activity, callback);
                break;
            }
            case "un": {
                if (unityAd != null)
                    unityAd.showRewardedAd(activity);
                break;
            }
            case "ch": {
                if (chartboostAd != null) {
                    // If a video is cached it plays and the next one is cached; if none is ready,
                    // caching starts so a later show can succeed.
                    if (Chartboost.hasRewardedVideo(chartboostAd.rewardedLocation)) {
                        Chartboost.showRewardedVideo(chartboostAd.rewardedLocation);
                        Chartboost.cacheRewardedVideo(chartboostAd.rewardedLocation);
                        break;
                    }
                    Chartboost.cacheRewardedVideo(chartboostAd.rewardedLocation);
                }
                break;
            }
            case "is": {
                // "is" is shown through static IronSourceAd calls; the instance only marks that
                // its load was started.
                if (ironSourceAd != null)
                    IronSourceAd.showRewardedAd();
                break;
            }
        }
    }

    /**
     * Returns currentNetwork unchanged when it is already set, either by loadNetwork or by the
     * timeout task. Otherwise it appends every wrapper that reports a loaded ad to networks and
     * chooses among them. With several candidates it walks networks in list order and, for each,
     * the order entries of the same name, taking the first whose random draw is at most p. For
     * example, with ["admob","un"], admob p 0.2 and a draw of 0.5, admob is skipped and "un" is
     * tried next. If no draw passes, currentNetwork stays empty.
     */
    private String selectNetwork() {
        if (!currentNetwork.isEmpty()) {
            return currentNetwork;
        }

        if (admobAd != null && admobAd.isRewardedAdLoaded(activity, this.callback)) {
            networks.add("admob");
        }

        if (unityAd != null && unityAd.isRewardedAdLoaded(activity, callback)) {
            networks.add("un");
        }

        if (chartboostAd != null && chartboostAd.isRewardedAdLoaded()) {
            networks.add("ch");
        }

        if (ironSourceAd != null && IronSourceAd.isRewardedAdLoaded()) {
            networks.add("is");
        }

        // Nothing loaded, so the empty currentNetwork is returned, and show and isLoaded match no
        // case for it.
        if (this.networks.size() == 0) {
            return currentNetwork;
        } else if (this.networks.size() == 1) {
            currentNetwork = (String) this.networks.get(0);

            return currentNetwork;
        } else {
            JSONArray order = null;
            String orderString;
            try {
                orderString = RemoteConfig.getInstance().getRewardedShowOrder();
                order = new JSONArray(orderString);


                for (int j = 0; j < this.networks.size(); j++) {
                    for (int i = 0; i < order.length(); i++) {
                        JSONObject object = (JSONObject) order.get(i);
                        String name = object.optString("name", "");
                        if (name.equals(this.networks.get(j))) {
                            double p = object.optDouble("p", 1);
                            if (GarrevoAdUtils.randomDouble() <= p) {
                                currentNetwork = name;
                                return currentNetwork;
                            }
                        }
                    }

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return currentNetwork;
        }
    }

    /**
     * Asks the wrapper chosen by selectNetwork whether its ad is ready; it returns false when that
     * wrapper is null or the name matches no case.
     */
    public Boolean isLoaded() {
        switch (selectNetwork()) {
            case "admob":
                if (admobAd != null) {
                    return admobAd.isRewardedAdLoaded(activity, callback);
                }
                break;
            case "un":
                if (unityAd != null) {
                    return unityAd.isRewardedAdLoaded(activity, callback);
                }
                break;
            case "ch":
                if (chartboostAd != null) {
                    return chartboostAd.isRewardedAdLoaded();
                }
                break;
            case "is":
                if (ironSourceAd != null) {
                    return IronSourceAd.isRewardedAdLoaded();
                }
                break;
        }
        return false;
    }

    /**
     * Clears the list, the chosen name, the failure flag and all wrappers before reloading, so
     * filtering starts from an empty list. The callback is kept as is, including after the timeout
     * task has set it to null.
     */
    @Override
    public void onRefresh() {
        currentNetwork = "";
        networks.clear();
        loadFailed = false;

        admobAd = null;
        unityAd = null;
        chartboostAd = null;
        ironSourceAd = null;

        startLoading(activity);
    }
}
