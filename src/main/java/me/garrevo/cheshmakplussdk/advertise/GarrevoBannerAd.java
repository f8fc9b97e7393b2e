/*
 * Loads a banner into a LinearLayout by picking ad networks from a remote JSON order and trying
 * them by index. Each constructor registers the view for refresh and calls loadAds. loadAds
 * filters the configured entries by a random draw, by country and by ISP into networkNames, starts
 * loadNetwork at index 0, then centres the layout and posts a timeout task. loadNetwork maps a
 * name to a network wrapper and hands it a BannerEventListener built on this view. That listener
 * and the timeout task receive the view itself, so they can reach its package-visible state.
 * onRefresh resets that state and runs loadAds again with the saved attributes.
 */
package me.garrevo.cheshmakplussdk.advertise;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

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
 * a view for banner ads
 */
public class GarrevoBannerAd extends LinearLayout implements RefreshListener {
    private AdMobAd admobAd;
    private UnityAd unityAd;
    InterstitialController chshAd;
    BannerCallback bannerCallback;
    private IronSourceAd ironSourceAd;
    private Activity activity;
    private Context context;
    String networkName = "";
    /**
     * Names that passed filtering, in the order of the config; the list is raw, so loadNetwork
     * casts each entry to String by index.
     */
    ArrayList networkNames = new ArrayList<>();
    /**
     * Set to true only when filtering leaves no network and a callback is already set.
     */
    boolean failed = false;
    /**
     * Package-visible flags with no writer in this class; the listener and timeout task get this
     * view and can reach them.
     */
    public boolean isLoaded = false;
    boolean finished = false;
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Reset at the start of every loadAds call, even when loadAds then returns early.
     */
    long startTime;

    @Nullable
    private AttributeSet attributeSet;

    public GarrevoBannerAd(Context context) {
        super(context);
        this.context = context;
        this.attributeSet = null;
        // Registers before loading, so a later refresh can restart a view whose first load
        // returned early.
        RefreshAds.addRefreshCallback(this);
        loadAds(null);
    }

    public GarrevoBannerAd(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.attributeSet = attrs;
        RefreshAds.addRefreshCallback(this);
        loadAds(attrs);
    }

    public GarrevoBannerAd(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        this.attributeSet = attrs;
        RefreshAds.addRefreshCallback(this);
        loadAds(attrs);
    }

    public void setCallback(BannerCallback bannerCallback) {
        this.bannerCallback = bannerCallback;
    }

    /**
     * Returns with no layout change and no timeout when the app is in the background, the SDK is
     * unavailable or advertising is disabled.
     */
    private void loadAds(AttributeSet attrs) {
        this.startTime = GarrevoAdUtils.currentTimeMillis();

        // The result is discarded; the call runs before the peekInstance reads below.
        PlusPreferences.getInstance(getContext());
        if (GarrevoAdUtils.isAppInBackground()) {
            return;
        }
        if (!GarrevoAdUtils.isGarrevoAvailable()) {
            return;
        }
        if (PlusPreferences.peekInstance().isAdvertiseEnabled()) {
            if (PlusPreferences.peekInstance() != null) {
                PlusPreferences.peekInstance().markAdsUsed();
            }
            RemoteConfig.getInstance().getBannerShowType();
            String networks = RemoteConfig.getInstance().getBannerShowOrder();
            if (!networks.isEmpty()) {
                try {
                    networks = RemoteConfig.getInstance().getBannerShowOrder();
                    JSONArray jsonArray = new JSONArray(networks);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject json = (JSONObject) jsonArray.get(i);
                        String name = json.optString("name", "");
                        // A missing "p" counts as 1, so the draw below keeps the entry.
                        double probability = json.optDouble("p", 1);
                        JSONArray countries = json.optJSONArray("cn");
                        JSONArray skipIsps = json.optJSONArray("skpisp");
                        Boolean addNetwork = false;
                        Boolean skipIsp = false;
                        // A missing or empty "cn" list allows every country; otherwise a
                        // case-insensitive match with the stored country is needed.
                        if (countries != null && countries.length() != 0) {
                            for (int n = 0; n < countries.length(); n++) {
                                if (countries.get(n).toString().toLowerCase().equals(PlusPreferences.peekInstance().getMyCountryName().toLowerCase())) {
                                    addNetwork = true;
                                }
                            }
                        } else {
                            addNetwork = true;
                        }
                        // Any case-insensitive match in "skpisp" with the stored ISP name excludes
                        // the entry.
                        if (skipIsps != null) {
                            for (int n = 0; n < skipIsps.length(); n++) {
                                if (skipIsps.get(n).toString().toLowerCase().equals(PlusPreferences.peekInstance().getMyIspName().toLowerCase())) {
                                    skipIsp = true;
                                }
                            }
                        }
                        // For example, with p 0.5 a draw of 0.7 drops the entry, because 0.7 <=
                        // 0.5 is false, even when country and ISP allow it.
                        if (GarrevoAdUtils.randomDouble() <= probability && addNetwork && !skipIsp) {
                            networkNames.add(name);
                        }
                    }
                    // An empty list is reported only when a callback is set. During construction
                    // none is set yet, so failed stays false then.
                    if (networkNames.size() == 0) {
                        if (bannerCallback != null) {
                            this.failed = true;
                            bannerCallback.onAdFailedToLoad();
                        }
                    } else {
                        loadNetwork(0, attrs);
                    }
                } catch (JSONException e) {
                    // Malformed JSON only prints the stack trace, with no callback; the layout and
                    // timeout below still run.
                    e.printStackTrace();
                }


            }

            LayoutParams layoutParams = new LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT
            );
            layoutParams.gravity = Gravity.CENTER;
            layoutParams.setMargins(0, 0, 0, 0);
            setLayoutParams(layoutParams);
            setGravity(Gravity.CENTER);

            // The timeout is posted on every load that gets this far, including one with an empty
            // or unparsable order.
            handler.postDelayed(new BannerLoadTimeoutTask(this), RemoteConfig.getInstance().getBannerMxt());
        }
    }

    /**
     * index must be below networkNames.size(), or get throws IndexOutOfBoundsException. The
     * listener gets attrs so that it can pass them on to later attempts.
     */
    final void loadNetwork(int index, AttributeSet attrs) {
        networkName = (String) this.networkNames.get(index);
        Activity activity = getActivity();

        final AdEventListener listener = new BannerEventListener(this, attrs);

        // Asks for the IP information at most once per getIpPeriod interval. Zero means it was
        // never asked for yet, so it is asked for now.
        if (PlusPreferences.peekInstance().getLastIpGet() != 0) {
            long elapsedTimeIp = GarrevoAdUtils.currentTimeMillis() - PlusPreferences.peekInstance().getLastIpGet();
            // The check is strict. With the last request at 10000, now at 40000 and a period of
            // 30000, the elapsed 30000 is not greater, so no request is made.
            if (elapsedTimeIp > RemoteConfig.getInstance().getIpPeriod()) {
                IpInfoFetcher.getInstance().request(this.context);
                PlusPreferences.peekInstance().setLastIpGet(GarrevoAdUtils.currentTimeMillis());
            }
        } else {
            IpInfoFetcher.getInstance().request(this.context);
            PlusPreferences.peekInstance().setLastIpGet(GarrevoAdUtils.currentTimeMillis());
        }

        switch (networkName) {
            case "admob":
                // Checking the class first turns a missing SDK into listener.onError instead of a
                // class-loading failure.
                if (GarrevoAdUtils.isClassAvailable("com.google.android.gms.ads.MobileAds")) {
                    this.admobAd = new AdMobAd();
                    admobAd.readBannerSize(attrs, context);
                    this.admobAd.loadBannerAd(this, listener);
                } else {
                    listener.onError(networkName, "dependency not found");
                }
                break;
            case "un":
                if (GarrevoAdUtils.isClassAvailable("com.unity3d.ads.UnityAds")) {
                    this.unityAd = new UnityAd();
                    unityAd.configure(attrs, context);
                    this.unityAd.loadBanner(getActivity(), this, listener);
                } else {
                    listener.onError(networkName, "dependency not found");
                }
                break;

            // chsh has no class check and gets the local activity, which is null when no Activity
            // wraps the context.
            case "chsh":
                this.chshAd = new InterstitialController();
                chshAd.readBannerSizeAttribute(attrs, context);
                this.chshAd.createBannerView(attrs, this, listener, activity);
                break;
            case "is":
                if (GarrevoAdUtils.isClassAvailable("com.ironsource.mediationsdk.IronSource")) {
                    this.ironSourceAd = new IronSourceAd();
                    ironSourceAd.configure(attrs, context);
                    this.ironSourceAd.loadBanner(getActivity(), this, listener);
                } else {
                    listener.onError(networkName, "dependency not found");
                }
                break;
            // This also catches entries whose "name" was missing, because optString then gave "".
            default:
                listener.onError(networkName, "the network name is not available");
                break;
        }

    }

    public BannerCallback getBannerCallback() {
        return bannerCallback;
    }

    public boolean isFailed() {
        return failed;
    }

    /**
     * Walks the ContextWrapper chain from getContext until it finds an Activity, and caches that
     * Activity for later calls.
     */
    private Activity getActivity() {
        if (this.activity == null) {
            Context context = getContext();
            while (context instanceof ContextWrapper) {
                if (context instanceof Activity) {
                    this.activity = (Activity) context;
                    return (Activity) context;
                }
                context = ((ContextWrapper) context).getBaseContext();
            }
        } else {
            return activity;

        }
        // Reached only when the chain has no Activity. Nothing is cached then, so the next call
        // walks the chain again.
        return null;
    }

    @Override
    public void onRefresh() {
        // The list is cleared before loadAds runs, so the new config's names do not append to the
        // old ones.
        removeAllViews();
        networkName = "";
        networkNames.clear();
        failed = false;
        isLoaded = false;
        finished = false;

        admobAd = null;
        unityAd = null;
        chshAd = null;
        ironSourceAd = null;
        loadAds(attributeSet);
    }

}
