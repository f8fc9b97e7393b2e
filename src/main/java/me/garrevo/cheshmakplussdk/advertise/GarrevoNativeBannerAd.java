/*
 * Requests a native banner ad by filtering the remote native show order into a list of network
 * names and handing the first one to loadNetwork. The constructor makes the whole request: it
 * stops early when the app is in the background, the SDK is unavailable or ads are disabled;
 * otherwise it filters the networks and posts a timeout task on the main thread.
 * NativeBannerEventListener and NativeBannerTimeoutTask receive this object and can reach its
 * package-private fields, such as networks, currentNetwork, failed and callback. The getters
 * expose the activity, the container and the layout id to the network code.
 */
package me.garrevo.cheshmakplussdk.advertise;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import java.util.ArrayList;

import me.garrevo.cheshmakplussdk.core.PlusPreferences;
import me.garrevo.cheshmakplussdk.core.RemoteConfig;
import me.garrevo.cheshmakplussdk.core.network.IpInfoFetcher;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GarrevoNativeBannerAd {
    NativeBannerCallback callback;
    String currentNetwork = "";
    ArrayList networks = new ArrayList();
    boolean failed = false;
    public boolean isLoaded = false;
    boolean finished = false;

    private ViewGroup container;
    private int layoutId;

    private Activity activity;
    private AdMobAd admobAd;


    long startTime;

    private Handler handler = new Handler(Looper.getMainLooper());

    public GarrevoNativeBannerAd(Activity activity, ViewGroup container, int layoutId, NativeBannerCallback callback) {
        this.activity = activity;
        this.callback = callback;
        this.container = container;
        this.layoutId = layoutId;
        // Set before the early exits, so it records the request time even when nothing is loaded.
        startTime = GarrevoAdUtils.currentTimeMillis();

        // Creates the shared preferences instance, so the later peekInstance calls here and in
        // loadNetwork find it.
        PlusPreferences.getInstance(this.activity);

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

        RemoteConfig.getInstance().getNativeShowType();

        filterNetworks();

        // Posted after filterNetworks, so it is armed even when the order is empty or every
        // network was filtered out; postDelayed reads the configured delay as milliseconds.
        NativeBannerTimeoutTask timeoutTask = new NativeBannerTimeoutTask(this);
        handler.postDelayed(timeoutTask, RemoteConfig.getInstance().getNativeMxt());
    }

    /**
     * Each order entry is an object with "name", an optional probability "p" (default 1), an
     * optional country list "cn" and an optional list "skpisp" of ISP names to skip. An entry is
     * kept when the random draw is at most p, when its cn list is missing, empty or contains the
     * stored country name ignoring case, and when no skpisp name equals the stored ISP name
     * ignoring case. For example, {"name":"admob","p":0.3,"cn":["germany"]} is kept for a device
     * stored as "Germany" only when the draw is 0.3 or lower.
     */
    private void filterNetworks() {
        JSONArray order = null;
        String orderString = RemoteConfig.getInstance().getNativeShowOrder();
        // With an empty order string nothing is filtered or loaded, and no failure is reported
        // here.
        boolean orderEmpty = orderString.isEmpty();
        try {
            if (!orderEmpty) {
                orderString = RemoteConfig.getInstance().getNativeShowOrder();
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

                // With no surviving network the failure is reported at once; failed is set only
                // when there is a callback to notify.
                if (networks.size() == 0) {
                    if (callback != null) {
                        failed = true;
                        callback.onAdFailedToLoad();
                    }
                } else {
                    loadNetwork(0);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the network name at index i, which must be within networks or get throws
     * IndexOutOfBoundsException; the listener built here receives this object, so results are
     * routed back through it.
     */
    final void loadNetwork(int i) {
        currentNetwork = (String) networks.get(i);
        final AdEventListener listener = new NativeBannerEventListener(this);

        // IP info is requested when none was fetched yet (stamp 0) or when the time since the last
        // fetch exceeds the configured period; for example, with a period of 600 and 700 passed, a
        // new request is sent. The stamp is updated when the request is sent, not when it
        // finishes.
        if (PlusPreferences.peekInstance().getLastIpGet() != 0) {
            long passedTime = GarrevoAdUtils.currentTimeMillis() - PlusPreferences.peekInstance().getLastIpGet();

            if (passedTime > RemoteConfig.getInstance().getIpPeriod()) {
                IpInfoFetcher.getInstance().requestIpInfo(activity);
                PlusPreferences.peekInstance().setLastIpGet(GarrevoAdUtils.currentTimeMillis());
            }
        } else {
            IpInfoFetcher.getInstance().requestIpInfo(activity);
            PlusPreferences.peekInstance().setLastIpGet(GarrevoAdUtils.currentTimeMillis());
        }

        // Only "admob" is handled here; any other name, including an empty one, is reported
        // through listener.onError.
        switch (currentNetwork) {
            case "admob": {
                // The SDK class is checked on the classpath first, so a missing dependency goes to
                // onError instead of reaching AdMobAd.
                if (!GarrevoAdUtils.isClassAvailable("com.google.android.gms.ads.MobileAds")) {
                    listener.onError(currentNetwork, "dependency not found");
                    break;
                } else {
                    admobAd = new AdMobAd();
                    admobAd.loadNativeAd(this, listener);
                }
                break;
            }

            default: {
                listener.onError(currentNetwork, "the network name is not available");
            }
        }
    }


    public NativeBannerCallback getNativeBannerCallback() {
        return callback;
    }

    public boolean isFailed() {
        return failed;
    }

    public Activity getActivity() {
        return activity;
    }

    public int getNativeLayout() {
        return layoutId;
    }

    public ViewGroup getNativeAdContainer() {
        return container;
    }


}
