/*
 * Loads one interstitial from a remotely ordered list of ad networks and shows it on request under
 * a frequency cap. loadAds filters the JSON order by random draw, country and ISP into
 * networkNames, loads the first name through loadNetwork with an InterstitialEventListener built
 * on this object, and posts a timeout task. show and isLoaded both go through selectNetwork. It
 * returns the stored networkName, or chooses among wrapper objects that report a ready ad when
 * that name is empty. The wrapper objects, networkName and failed are shared state, and onRefresh
 * clears them before it loads again.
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

/**
 * loads and shows interstitial ads
 */
public class GarrevoInterstitialAd implements RefreshListener {
    /**
     * Set when a load passes the enabled check, and again each time show gets past the cap.
     */
    long lastActionTime;
    InterstitialCallback callback;
    /**
     * Set to true only when filtering left no network and a callback was set; show and isLoaded
     * then do nothing.
     */
    boolean failed = false;
    Activity activity;
    private AdMobAd admobAd;
    private UnityAd unityAd;
    private ChartboostAd chartboostAd;
    InterstitialController chshAd;
    private IronSourceAd ironSourceAd;

    String networkName = "";
    /**
     * Holds the filtered names from loadAds; selectNetwork can later append ready network names to
     * the same list.
     */
    ArrayList networkNames = new ArrayList<>();
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * This constructor does not register for refresh and sets no callback, so callback stays null
     * for every network load.
     */
    public GarrevoInterstitialAd(Activity activity) {
        this.loadAds(activity);
    }

    public GarrevoInterstitialAd(Activity context, InterstitialCallback interstitialCallback) {
        RefreshAds.addRefreshCallback(this);
        if (interstitialCallback != null) {
            this.callback = interstitialCallback;
        }
        this.loadAds(context);
    }

    /**
     * Does nothing for a null activity. Unlike the views, it makes no background or
     * SDK-availability check.
     */
    private void loadAds(Activity context) {
        if (context == null) {
            return;
        }
        PlusPreferences.getInstance(context);
        if (!PlusPreferences.peekInstance().isAdvertiseEnabled()) {
            return;
        }
        if (PlusPreferences.peekInstance() != null) {
            PlusPreferences.peekInstance().markAdsUsed();
        }
        this.lastActionTime = GarrevoAdUtils.currentTimeMillis();

        // activity is stored only when advertising is enabled, so otherwise it keeps its earlier
        // value.
        this.activity = context;

        RemoteConfig.getInstance().getInterstitialShowType();

        // The network list comes from getInterstitialShowOrder, which uses the same JSON entry format
        // as the banner config.
        String networks = RemoteConfig.getInstance().getInterstitialShowOrder();
        if (!networks.isEmpty()) {
            try {
                networks = RemoteConfig.getInstance().getInterstitialShowOrder();
                JSONArray jsonArray = new JSONArray(networks);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject json = (JSONObject) jsonArray.get(i);
                    String name = json.optString("name", "");
                    double probability = json.optDouble("p", 1);

                    JSONArray countries = json.optJSONArray("cn");
                    JSONArray skipIsps = json.optJSONArray("skpisp");

                    Boolean addNetwork = false;
                    Boolean skipIsp = false;
                    // The values are lowercased on both sides, so a config "IR" matches a stored
                    // "ir".
                    if (countries != null && countries.length() != 0) {
                        for (int n = 0; n < countries.length(); n++) {
                            if (countries.get(n).toString().toLowerCase().equals(PlusPreferences.peekInstance().getMyCountryName().toLowerCase())) {
                                addNetwork = true;
                            }
                        }
                    } else {
                        addNetwork = true;
                    }
                    if (skipIsps != null) {
                        for (int n = 0; n < skipIsps.length(); n++) {
                            if (skipIsps.get(n).toString().toLowerCase().equals(PlusPreferences.peekInstance().getMyIspName().toLowerCase())) {
                                skipIsp = true;
                            }
                        }
                    }
                    // For example, with p 0.5 a draw of 0.3 keeps the entry, because 0.3 <= 0.5,
                    // provided country and ISP allow it.
                    if (GarrevoAdUtils.randomDouble() <= probability && addNetwork && !skipIsp) {
                        networkNames.add(name);
                    }
                }
                // Failure is reported only through a callback that exists; the one-argument
                // constructor never has one.
                if (networkNames.size() == 0) {
                    if (callback != null) {
                        this.failed = true;
                        callback.onAdFailedToLoad();
                    }
                } else {
                    loadNetwork(0);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // The timeout is posted whenever advertising is enabled, even if the list is empty or the
        // JSON failed to parse.
        handler.postDelayed(new InterstitialTimeoutTask(this), RemoteConfig.getInstance().getLoadTimeout());
    }

    /**
     * index must be below networkNames.size(). Setting networkName here makes selectNetwork return
     * this name directly later.
     */
    void loadNetwork(int index) {
        networkName = (String) networkNames.get(index);

        final AdEventListener listener = new InterstitialEventListener(this);

        if (PlusPreferences.peekInstance().getLastIpGet() != 0) {
            long elapsedTimeIp = GarrevoAdUtils.currentTimeMillis() - PlusPreferences.peekInstance().getLastIpGet();
            // A strictly greater elapsed time is needed, just as in the banner view; a last
            // request time of zero always triggers a request.
            if (elapsedTimeIp > RemoteConfig.getInstance().getIpPeriod()) {
                IpInfoFetcher.getInstance().request(activity);
                PlusPreferences.peekInstance().setLastIpGet(GarrevoAdUtils.currentTimeMillis());
            }
        } else {
            IpInfoFetcher.getInstance().request(activity);
            PlusPreferences.peekInstance().setLastIpGet(GarrevoAdUtils.currentTimeMillis());
        }

        switch (networkName) {
            case "admob":
                if (GarrevoAdUtils.isClassAvailable("com.google.android.gms.ads.MobileAds")) {
                    this.admobAd = new AdMobAd();
                    // callback may be null here when the one-argument constructor was used.
                    this.admobAd.loadInterstitialAd(activity, callback, listener);
                } else {
                    listener.onError(networkName, "dependency not found");
                }
                break;
            case "un":
                if (GarrevoAdUtils.isClassAvailable("com.unity3d.ads.UnityAds")) {
                    this.unityAd = new UnityAd();
                    this.unityAd.loadInterstitial(activity, callback, listener);
                } else {
                    listener.onError(networkName, "dependency not found");
                }
                break;
            case "ch":
                // Chartboost needs both its own SDK class and the advertising-id client class; if
                // either one is missing, the same error goes to the listener.
                if (GarrevoAdUtils.isClassAvailable("com.chartboost.sdk.Chartboost")) {
                    if (GarrevoAdUtils.isClassAvailable("com.google.android.gms.ads.identifier.AdvertisingIdClient")) {
                        this.chartboostAd = new ChartboostAd();
                        this.chartboostAd.loadInterstitial(activity, callback, listener);
                    } else {
                        listener.onError(networkName, "dependency not found");
                    }
                } else {
                    listener.onError(networkName, "dependency not found");
                }
                break;
            case "chsh":
                // chsh is created with no class check.
                this.chshAd = new InterstitialController();
                this.chshAd.loadInterstitial(activity, callback, listener);
                break;
            case "is":
                if (GarrevoAdUtils.isClassAvailable("com.ironsource.mediationsdk.IronSource")) {
                    this.ironSourceAd = new IronSourceAd();
                    this.ironSourceAd.loadInterstitial(activity, callback, listener);
                } else {
                    listener.onError(networkName, "dependency not found");
                }
                break;
            default:
                // This also catches entries whose "name" was missing, because optString then gave
                // "".
                listener.onError(networkName, "the network name is not available");
                break;
        }
    }

    /**
     * Ends silently when failed is set, when the cap is reached, when no network is chosen or when
     * the chosen wrapper is null.
     */
    public void show() {
        if (failed) {
            return;
        }
        PlusPreferences plusPreferences = PlusPreferences.getInstance(activity);

        // A stored show time of zero makes the elapsed time equal to the current time, which
        // normally exceeds the window and starts a fresh window.
        long elapsedTimeIp = GarrevoAdUtils.currentTimeMillis() - plusPreferences.getLastInterstitialShow();

        //start a new capping window once the previous one has passed
        if (elapsedTimeIp >= RemoteConfig.getInstance().getInterstitialFrequencyCapping()) {
            plusPreferences.setLastInterstitialShow(GarrevoAdUtils.currentTimeMillis());
            plusPreferences.setLastInterstitialShowCount(0);
        }

        //skip showing when the show count has reached its cap inside the window
        if (plusPreferences.getLastInterstitialShow() != 0) {
            // For example, with a 60000 ms window, a cap of 2, a window start of 100000, now at
            // 130000 and a stored count of 2, the elapsed 30000 is inside the window and 2 >= 2,
            // so show returns. This method reads the count but never increments it.
            long elapsedTime = GarrevoAdUtils.currentTimeMillis() - plusPreferences.getLastInterstitialShow();
            if (elapsedTime < RemoteConfig.getInstance().getInterstitialFrequencyCapping()) {
                if (plusPreferences.getLastInterstitialShowCount() >= RemoteConfig.getInstance().getInterstitialFrequencyCappingCount()) {
                    return;
                }
            }
        }

        // Updated only once the cap check has let the call through.
        lastActionTime = GarrevoAdUtils.currentTimeMillis();

        // selectNetwork may store its choice in networkName as a side effect.
        String networkName = selectNetwork();
        switch (networkName) {
            case "admob":
                if (admobAd != null) {
                    admobAd.showInterstitialAd(activity, callback);
                }
                break;
            case "un":
                if (unityAd != null) {
                    unityAd.show(activity);
                }
                break;
            case "ch":
                if (chartboostAd != null) {
                    // A stored app-open time of zero skips the delay check.
                    if (plusPreferences.getAppOpenTime() != 0) {
                        long elapsedTime = GarrevoAdUtils.currentTimeMillis() - plusPreferences.getAppOpenTime();
                        // Chartboost is held back until getInterstitialMxt milliseconds have passed
                        // since the app opened.
                        if (elapsedTime < RemoteConfig.getInstance().getInterstitialMxt()) {
                            break;
                        }
                    }
                    // Shows only when an ad is cached for the location; the cache request below
                    // runs either way, but the delay break above skips both.
                    if (Chartboost.hasInterstitial(chartboostAd.interstitialLocation)) {
                        Chartboost.showInterstitial(chartboostAd.interstitialLocation);
                    }
                    Chartboost.cacheInterstitial(chartboostAd.interstitialLocation);
                }
                break;
            case "chsh":
                if (chshAd != null) {
                    chshAd.showInterstitial(activity, callback);
                }
                break;
            case "is":
                if (ironSourceAd != null) {
                    ironSourceAd.showInterstitial();
                }
                break;
        }
    }

    /**
     * Returns false when failed is set, when no network is chosen or when the chosen wrapper is
     * null; otherwise it asks that wrapper.
     */
    public Boolean isLoaded() {
        if (failed) {
            return false;
        }
        String networkName = selectNetwork();
        switch (networkName) {
            case "admob":
                if (admobAd != null) {
                    return admobAd.isInterstitialLoaded(activity, callback);
                }
                break;
            case "un":
                if (unityAd != null) {
                    return unityAd.isLoaded(activity, callback);
                }
                break;
            case "ch":
                if (chartboostAd != null) {
                    return chartboostAd.isReady();
                }
                break;
            case "chsh":
                if (chshAd != null) {
                    return chshAd.isReady;
                }
                break;
            case "is":
                if (ironSourceAd != null) {
                    return ironSourceAd.isAvailable();
                }
                break;
        }
        return false;
    }

    /**
     * Once a name is chosen it is stored in networkName, so later calls return the same network
     * until onRefresh clears it.
     */
    private String selectNetwork() {
        if (!networkName.isEmpty()) {
            return networkName;
        }
        // Ready networks are appended to networkNames, which may still hold names from loadAds, so
        // a name can appear twice and both copies are counted below.
        if (admobAd != null && admobAd.isInterstitialLoaded(activity, callback)) {
            networkNames.add("admob");
        }
        if (unityAd != null && unityAd.isLoaded(activity, callback)) {
            networkNames.add("un");
        }
        if (chartboostAd != null && chartboostAd.isReady()) {
            networkNames.add("ch");
        }
        if (chshAd != null && chshAd.isReady) {
            networkNames.add("chsh");
        }
        if (ironSourceAd != null && ironSourceAd.isAvailable()) {
            networkNames.add("is");
        }
        // networkName is empty on this path, so "" is returned and show and isLoaded match no
        // case.
        if (networkNames.size() == 0) {
            return networkName;
        }
        if (networkNames.size() == 1) {
            networkName = (String) networkNames.get(0);
            return networkName;
        }
        // Candidates are tried in networkNames order, and each one draws against the p of every
        // config entry with its name. For example, for candidates [admob, is], admob with p 0.3
        // and a draw of 0.5 fails, then "is" with no p (so 1) and a draw of 0.8 wins.
        try {
            String networks = RemoteConfig.getInstance().getInterstitialShowOrder();
            JSONArray jsonArray = new JSONArray(networks);
            for (int i = 0; i < networkNames.size(); i++) {
                for (int n = 0; n < jsonArray.length(); n++) {
                    JSONObject json = (JSONObject) jsonArray.get(n);
                    String name = json.optString("name", "");
                    if (name.equals(networkNames.get(i))) {
                        double probability = json.optDouble("p", 1);
                        if (GarrevoAdUtils.randomDouble() <= probability) {
                            networkName = name;
                            return networkName;
                        }
                    }
                }
            }
        } catch (JSONException e) {
            // A parse failure leaves networkName empty, so the next call probes readiness again.
            e.printStackTrace();
        }

        return networkName;
    }

    /**
     * Drops the candidates and network objects of the last load, so the new config's networks load.
     */
    @Override
    public void onRefresh() {
        // The activity from the previous load is kept; if none was ever stored, loadAds returns at
        // its null check.
        networkName = "";
        networkNames.clear();
        failed = false;
        admobAd = null;
        unityAd = null;
        chartboostAd = null;
        chshAd = null;
        ironSourceAd = null;
        loadAds(activity);
    }
}
