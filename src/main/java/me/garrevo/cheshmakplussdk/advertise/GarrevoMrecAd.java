/*
 * Loads an MREC ad into a LinearLayout, following the banner view's flow, but its switch accepts
 * AdMob as the only network. Each constructor calls loadAds, which fills networkNames from the
 * remote MREC order, starts loadNetwork at index 0, centres the layout and posts an
 * MrecTimeoutTask. loadNetwork finds the host Activity, requests IP info when it is due and hands
 * an MrecEventListener built on this view to AdMobAd. Unlike the banner view, it has no refresh
 * hook and keeps no attributes.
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
import me.garrevo.cheshmakplussdk.core.RemoteConfig;
import me.garrevo.cheshmakplussdk.core.network.IpInfoFetcher;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * a view for mrec ads
 */
public class GarrevoMrecAd extends LinearLayout {
    private AdMobAd admobAd;
    /**
     * Null during the constructor's load, because setCallback can only run after construction.
     */
    MrecCallback mrecCallback;
    private Activity activity;
    String networkName = "";
    /**
     * Names kept by filtering, in config order; loadNetwork casts each entry to String by index.
     */
    ArrayList networkNames = new ArrayList<>();
    /**
     * Set to true only when filtering leaves no network and a callback is set.
     */
    boolean failed = false;
    public boolean isLoaded = false;
    boolean finished = false;
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Reset at the start of loadAds, even when loadAds then returns early.
     */
    long startTime;

    /**
     * Loading starts inside every constructor, so a callback set afterwards misses any failure
     * report from the filtering step.
     */
    public GarrevoMrecAd(Context context) {
        super(context);
        loadAds(null);
    }

    public GarrevoMrecAd(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        loadAds(attrs);
    }

    public GarrevoMrecAd(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadAds(attrs);
    }

    public void setCallback(MrecCallback mrecCallback) {
        this.mrecCallback = mrecCallback;
    }

    /**
     * Same filtering flow as the banner view. The network list comes from
     * getMrecShowOrder and the timeout from getMrecMxt.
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
            RemoteConfig.getInstance().getMrecShowType();
            String networks = RemoteConfig.getInstance().getMrecShowOrder();
            if (!networks.isEmpty()) {
                try {
                    networks = RemoteConfig.getInstance().getMrecShowOrder();
                    JSONArray jsonArray = new JSONArray(networks);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject json = (JSONObject) jsonArray.get(i);
                        String name = json.optString("name", "");
                        double probability = json.optDouble("p", 1);
                        JSONArray countries = json.optJSONArray("cn");
                        JSONArray skipIsps = json.optJSONArray("skpisp");
                        Boolean addNetwork = false;
                        Boolean skipIsp = false;
                        // A missing or empty "cn" list allows every country; a match ignores case.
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
                        // A missing "p" counts as 1. With p 0.2, a draw of 0.5 drops the entry.
                        if (GarrevoAdUtils.randomDouble() <= probability && addNetwork && !skipIsp) {
                            networkNames.add(name);
                        }
                    }
                    // With no callback set, an empty list leaves failed false and loads nothing.
                    if (networkNames.size() == 0) {
                        if (mrecCallback != null) {
                            this.failed = true;
                            mrecCallback.onAdFailedToLoad();
                        }
                    } else {
                        loadNetwork(0, attrs);
                    }
                } catch (JSONException e) {
                    // Malformed JSON only prints the stack trace; the layout and timeout below
                    // still run.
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

            // The delay comes from getMrecMxt and is posted whenever advertising is enabled.
            handler.postDelayed(new MrecTimeoutTask(this), RemoteConfig.getInstance().getMrecMxt());
        }
    }

    /**
     * index must be below networkNames.size(), or get throws IndexOutOfBoundsException.
     */
    final void loadNetwork(int index, AttributeSet attrs) {
        networkName = (String) this.networkNames.get(index);
        Activity activity = null;
        if (this.activity == null) {
            Context context = getContext();
            while (context instanceof ContextWrapper) {
                if (context instanceof Activity) {
                    this.activity = (Activity) context;
                    activity = (Activity) context;
                    // The found Activity is cached in the field. If the chain holds no Activity,
                    // the local stays null and nothing is cached.
                    break;
                }
                context = ((ContextWrapper) context).getBaseContext();
            }
        } else {
            activity = this.activity;

        }

        final AdEventListener listener = new MrecEventListener(this, attrs);

        // Asks for the IP information at most once per getIpPeriod interval; zero means it was
        // never asked for yet.
        if (PlusPreferences.peekInstance().getLastIpGet() != 0) {
            long elapsedTimeIp = GarrevoAdUtils.currentTimeMillis() - PlusPreferences.peekInstance().getLastIpGet();
            if (elapsedTimeIp > RemoteConfig.getInstance().getIpPeriod()) {
                // activity may be null here when no Activity wraps the view's context.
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
                    // No banner size is read from attrs here, so attrs reach only the listener.
                    this.admobAd.loadBannerAd(this, listener);
                } else {
                    listener.onError(networkName, "dependency not found");
                }
                break;
            // Every name other than "admob", including an empty one, is reported to the listener
            // as unavailable.
            default:
                listener.onError(networkName, "the network name is not available");
                break;
        }

    }

    public MrecCallback getMrecCallback() {
        return mrecCallback;
    }

    public boolean isFailed() {
        return failed;
    }
}
