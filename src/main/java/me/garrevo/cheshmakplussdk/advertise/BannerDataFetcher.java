/*
 * Posts a banner request body as JSON to the ad server, at either the main banner address or the
 * backup banner address. Both request methods build their URL from AdServerUrls and hand off to
 * sendRequest. sendRequest adds a millisecond "time" header and the content type, then runs an
 * HttpRequest. The reply goes to a BannerResponseHandler that holds this fetcher and a weak
 * reference to the listener.
 */
package me.garrevo.cheshmakplussdk.advertise;

import android.net.Uri;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import me.garrevo.cheshmakplussdk.core.network.HttpRequest;

public class BannerDataFetcher {
    private static BannerDataFetcher instance;
    private Object lock = new Object();

    private BannerDataFetcher() {
    }

    /**
     * The instance is created lazily. The null check is repeated inside the class lock, so two
     * threads that both pass the first check still construct only one fetcher.
     */
    final static public BannerDataFetcher getInstance() {
        if (instance == null) {
            synchronized (BannerDataFetcher.class) {
                if (instance == null) {
                    instance = new BannerDataFetcher();
                }
            }
        }
        return instance;
    }

    final void requestBackupBanner(String data, AdWebListener adWebListener) {
        String urlBackup = Uri.parse(AdServerUrls.BASE_URL + AdServerUrls.BACKUP_BANNER_PATH).toString();
        sendRequest(data, adWebListener, urlBackup);
    }

    final void requestBanner(String data, AdWebListener adWebListener) {
        String url = Uri.parse(AdServerUrls.BASE_URL + AdServerUrls.BANNER_PATH).toString();
        sendRequest(data, adWebListener, url);
    }

    private void sendRequest(String data, AdWebListener adWebListener, String url) {
        // The listener is held weakly, so a pending request does not keep the banner view alive,
        // and the handler may find the reference cleared when the reply arrives.
        WeakReference<AdWebListener> adListenerWeakReference = new WeakReference<>(adWebListener);
        HashMap<String, String> headers = new HashMap<>();
        long timeInMS = System.currentTimeMillis();
        headers.put("time", String.valueOf(timeInMS));
        headers.put("Content-Type", "application/json");
        HttpRequest httpRequest = new HttpRequest(url, HttpRequest.POST, data, headers, "getBannerData");
        httpRequest.setCallback(new BannerResponseHandler(this, adListenerWeakReference));
        httpRequest.execute();
    }
}
