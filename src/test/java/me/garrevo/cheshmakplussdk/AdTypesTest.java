/*
 * Exercises each SDK ad type inside a Robolectric activity, against an ad server the test
 * configures. start builds the server data from the bundled adserver.json, with each type's
 * network order rewritten by order(), and writes it to a temp file for freshInstall. It then
 * points AdServerUrls.BASE_URL at that server, builds an activity whose content is a vertical
 * LinearLayout, and waits until the SDK's preferences are initiated. The Heard and Rewarded
 * callbacks append one word per event to the shared heard list, so each test compares the exact
 * sequence an app would see. server, freshInstall, waitUntil and idle come from the superclass.
 */
package me.garrevo.cheshmakplussdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import ir.rendator.linkdoni.R;
import me.garrevo.cheshmakplussdk.advertise.AdInterface;
import me.garrevo.cheshmakplussdk.advertise.AdServerUrls;
import me.garrevo.cheshmakplussdk.advertise.BannerCallback;
import me.garrevo.cheshmakplussdk.advertise.CacheWebViewClient;
import me.garrevo.cheshmakplussdk.advertise.GarrevoAdUtils;
import me.garrevo.cheshmakplussdk.advertise.GarrevoBannerAd;
import me.garrevo.cheshmakplussdk.advertise.GarrevoInterstitialAd;
import me.garrevo.cheshmakplussdk.advertise.GarrevoMrecAd;
import me.garrevo.cheshmakplussdk.advertise.GarrevoNativeBannerAd;
import me.garrevo.cheshmakplussdk.advertise.GarrevoRewardedAd;
import me.garrevo.cheshmakplussdk.advertise.InterstitialCallback;
import me.garrevo.cheshmakplussdk.advertise.MrecCallback;
import me.garrevo.cheshmakplussdk.advertise.NativeBannerCallback;
import me.garrevo.cheshmakplussdk.advertise.RewardedCallback;
import me.garrevo.cheshmakplussdk.advertise.WebViewHandler;
import me.garrevo.cheshmakplussdk.core.GarrevoPlus;
import me.garrevo.cheshmakplussdk.core.PlusPreferences;
import me.garrevo.cheshmakplussdk.core.RefreshAds;
import me.garrevo.cheshmakplussdk.core.RemoteConfig;
import me.garrevo.cheshmakplussdk.eventlib.core.common.Preferences;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;

import standin.adserver.AdServer;
import standin.device.AdPageRenderer;

/**
 * Each ad type as an app uses it: it loads from the networks its config orders (from the second
 * where the first fails), shows where the type shows, and its callbacks come in order.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AdPageRenderer.class)
public class AdTypesTest extends SdkTestSupport {
    /**
     * Shared by both callback classes; tests clear it when only later events matter.
     */
    private final List<String> heard = new ArrayList<>();
    private final Heard callback = new Heard();
    /**
     * Replaced on each start, so a test that restarts always uses the newest activity and screen.
     */
    private Activity activity;
    private LinearLayout screen;

    @After
    public void tearDown() {
        // start stops a running server before serving new data, so only the last one is left to
        // stop here.
        server.stop();
    }

    @Test
    public void aBannerShowsInItsHolder() throws Exception {
        // chsh is tried before admob, so an AdView in the holder shows the fallback worked.
        JSONObject data = data("bn", "chsh", "admob");
        // an SDK web ad with no content fails
        data.getJSONObject("ads").put("banner", new JSONArray("[{\"config\":{}}]"));
        start(data);
        GarrevoBannerAd banner = new GarrevoBannerAd(activity);
        banner.setCallback(callback);
        screen.addView(banner);

        waitUntil(() -> banner.getChildCount() == 1 && banner.getChildAt(0) instanceof AdView);
        float density = activity.getResources().getDisplayMetrics().density;
        // The inner view is 50 dp converted with the screen density and rounded; at density 2 that
        // is 100 px.
        assertEquals(Math.round(50 * density), ((AdView) banner.getChildAt(0)).getChildAt(0).getLayoutParams().height);
        // The first network's failure reaches no callback; only the served ad is heard.
        assertEquals(List.of("loaded"), heard);
    }

    @Test
    public void theSdksOwnWebBannerShowsInItsHolder() throws Exception {
        start(data("bn", "chsh"));
        GarrevoBannerAd banner = new GarrevoBannerAd(activity);
        banner.setCallback(callback);
        screen.addView(banner);

        waitUntil(() -> banner.getChildCount() == 1);
        // The default data gives chsh content, so the holder gets the SDK's own WebView, shown at
        // once.
        assertTrue(banner.getChildAt(0) instanceof WebView);
        assertEquals(View.VISIBLE, banner.getChildAt(0).getVisibility());
        assertEquals(List.of("loaded"), heard);
    }

    @Test
    public void anMrecShowsInItsHolder() throws Exception {
        start(data("mr", "un", "admob"));
        GarrevoMrecAd mrec = new GarrevoMrecAd(activity);
        mrec.setCallback(callback);
        screen.addView(mrec);

        waitUntil(() -> mrec.getChildCount() == 1);
        AdView ad = (AdView) mrec.getChildAt(0);
        float density = activity.getResources().getDisplayMetrics().density;
        // 250 dp converted as for the banner; at density 1.5 that is 375 px.
        assertEquals(Math.round(250 * density), ad.getChildAt(0).getLayoutParams().height);
        assertEquals(List.of("loaded"), heard);
    }

    @Test
    public void aNativeBannerShowsInItsContainer() throws Exception {
        start(data("nb", "un", "admob"));
        FrameLayout container = new FrameLayout(activity);
        screen.addView(container);
        // The native banner inflates the given layout into the given container and reports to the
        // callback passed here.
        new GarrevoNativeBannerAd(activity, container, R.layout.garrevo_native_banner, callback);

        waitUntil(() -> container.getChildCount() == 1);
        UnifiedNativeAdView ad = (UnifiedNativeAdView) container.getChildAt(0);
        assertEquals("Ad", ((TextView) ad.getHeadlineView()).getText().toString());
        assertEquals("Open", ((Button) ad.getCallToActionView()).getText().toString());
        // an ad with no video shows its main picture in the image view
        assertEquals(ad.findViewById(R.id.garrevo_ad_image), ad.getImageView());
        assertEquals(List.of("loaded"), heard);
    }

    @Test
    public void anInterstitialShowsFullScreenAndCloses() throws Exception {
        JSONObject data = data("in", "admob", "chsh");
        // An empty AdMob unit id makes admob fail, so chsh serves the interstitial as a web page.
        admobUnits(data).put("in", new JSONArray("[{\"id\":\"\"}]"));
        start(data);
        GarrevoInterstitialAd interstitial = new GarrevoInterstitialAd(activity, callback);
        // show() is called only once isLoaded reports an ad ready.
        waitUntil(interstitial::isLoaded);

        interstitial.show();
        idle();
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown.isShowing());
        // the SDK's own web ad: its page's Close button calls Garrevo.close()
        WebView page = find(shown.getWindow().getDecorView(), WebView.class);
        ((AdInterface) Shadow.<AdPageRenderer>extract(page).getJavascriptInterface("Garrevo")).close();
        idle();
        assertFalse(shown.isShowing());
        // the next ad loads as soon as one is shown
        assertEquals(List.of("loaded", "opened", "loaded", "closed"), heard);
    }

    @Test
    public void aSecondInterstitialInsideTheFrequencyCapIsRefused() throws Exception {
        JSONObject data = data("in", "admob");
        // one show a minute, and a second's wait after a close
        JSONObject interstitials = data.getJSONObject("config").getJSONObject("types").getJSONObject("in");
        interstitials.put("fqc", new JSONObject("{\"p\":60,\"c\":1}")).put("dl", 1);
        start(data);
        GarrevoInterstitialAd interstitial = new GarrevoInterstitialAd(activity, callback);
        waitUntil(interstitial::isLoaded);
        interstitial.show();
        idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        click(ShadowDialog.getLatestDialog(), "Close");
        assertEquals(List.of("loaded", "opened", "loaded", "closed"), heard);
        // Waits past the one-second delay after a close, so the second show is refused by the cap
        // alone.
        Thread.sleep(1100);
        // A reloaded ad is ready, so the refusal cannot come from a missing ad.
        assertTrue(interstitial.isLoaded());

        interstitial.show();
        idle();
        // No second dialog and no new callback: the refused show is silent to the app.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertEquals(4, heard.size());
    }

    @Test
    public void aRewardedAdThatCompletesRewardsWhicheverNetworkServedIt() throws Exception {
        // Each pair is the order tried; the first network always fails, so the second must serve
        // and reward.
        String[][] orders = {{"admob", "un"}, {"admob", "ch"}, {"admob", "is"}, {"un", "admob"}};
        for (String[] order : orders) {
            JSONObject data = data("rw", order);
            // the first network fails: AdMob without its unit id, Unity without its game id
            if (order[0].equals("admob")) {
                admobUnits(data).put("rw", new JSONArray("[{\"id\":\"\"}]"));
            } else {
                networkAccount(data, "un").put("gId", "");
            }
            // Stops the previous iteration's server and builds a new activity; heard is cleared
            // afterwards so no earlier events remain.
            start(data);
            heard.clear();
            GarrevoRewardedAd rewarded = new GarrevoRewardedAd(activity, new Rewarded());
            waitUntil(rewarded::isLoaded);

            rewarded.show();
            idle();
            assertTrue(order[1], ShadowDialog.getLatestDialog().isShowing());
            click(ShadowDialog.getLatestDialog(), "Close");
            // the next ad loads as soon as one is shown or closed
            heard.subList(1, heard.size()).removeIf("loaded"::equals);
            assertEquals(order[1], List.of("loaded", "opened", "rewarded", "closed"), heard);
            // the SDK's server hears of each load by the network that served it: this one's and the next one's
            waitUntil(() -> server.events().stream().filter(event -> event.optString("nm").equals("nlt")
                    && event.optString("pv").equals(order[1]) && event.optJSONObject("d").optBoolean("sc")).count() >= 2);
        }
    }

    @Test
    public void aNewConfigLoadsEachAdFromItsOwnNetworks() throws Exception {
        // order() edits data in place and returns it, so the calls chain: banner and interstitial
        // on chsh, rewarded on un.
        JSONObject data = order(order(data("bn", "chsh"), "in", "chsh"), "rw", "un");
        start(data);
        GarrevoBannerAd banner = new GarrevoBannerAd(activity);
        banner.setCallback(callback);
        screen.addView(banner);
        GarrevoInterstitialAd interstitial = new GarrevoInterstitialAd(activity, callback);
        GarrevoRewardedAd rewarded = new GarrevoRewardedAd(activity, new Rewarded());
        // heard is cleared after all three first loads, so only the refresh's results are
        // compared.
        waitUntil(() -> banner.isLoaded && interstitial.isLoaded() && rewarded.isLoaded());
        heard.clear();

        // the new config has AdMob alone for each, and no unit ids: each ad fails
        for (String[] type : new String[][]{{"bn", "b"}, {"in", "in"}, {"rw", "rw"}}) {
            order(data, type[0], "admob");
            admobUnits(data).put(type[1], new JSONArray("[{\"id\":\"\"}]"));
        }
        // it arrives as the SDK's fetch stores it, and the ads reload
        PlusPreferences.getInstance().editor.putString("PLUS_CONFIG", data.getJSONObject("config").toString()).commit();
        RemoteConfig.getInstance().saveRemoteConfig();
        RefreshAds.refresh();
        // Each ad now has only a failing network, so the three reloads give three failures and
        // nothing loads.
        waitUntil(() -> heard.size() >= 3);
        assertEquals(List.of("failed", "failed", "failed"), heard);
    }

    @Test
    public void aWebAdsPageEventAndALoggedErrorAreKept() throws Exception {
        start(data("bn", "chsh"));
        // a handler built without the banner flag
        new WebViewHandler(activity, activity).sendEvent("clc", "{\"ad\":\"in-1\"}");
        waitUntil(() -> server.events().stream().anyMatch(event -> event.optString("nm").equals("clc")));
        Error error = new OutOfMemoryError("no room");
        // toLogPair takes an Error too: the message key yields getMessage, and the stack-trace key
        // a text that begins with the class name.
        assertEquals("no room", GarrevoAdUtils.toLogPair("ExceptionMessage", error).second);
        assertTrue(((String) GarrevoAdUtils.toLogPair("ExceptionStackTrace", error).second).startsWith("java.lang.OutOfMemoryError"));
    }

    @Test
    public void theWebAdsCacheKeepsNoBrokenPictureOrCutDownload() throws Exception {
        start(data("bn", "chsh"));
        // A one-element array, so the handler lambda can count .js requests.
        int[] requests = {0};
        // Port 0 lets the system choose a free loopback port, which is read back for base.
        HttpServer files = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        files.createContext("/", exchange -> {
            // A length of 0 sends the body chunked, so a body cut off by the exception arrives as
            // an incomplete download.
            exchange.sendResponseHeaders(200, 0);
            exchange.getResponseBody().write("not a".getBytes(StandardCharsets.UTF_8));
            exchange.getResponseBody().flush();
            // the first download of the script breaks off
            if (exchange.getRequestURI().getPath().endsWith(".js") && requests[0]++ == 0) {
                throw new IOException("connection dropped");
            }
            exchange.getResponseBody().write(" picture".getBytes(StandardCharsets.UTF_8));
            exchange.close();
        });
        files.start();
        String base = "http://127.0.0.1:" + files.getAddress().getPort() + "/ad/";
        CacheWebViewClient client = new CacheWebViewClient(activity);
        // data that is no picture does not decode, as on a phone
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        try {
            // The picture's bytes do not decode, so the client serves nothing for it and returns
            // null.
            assertEquals(null, client.shouldInterceptRequest(null, request(base + "picture.png")));
            // The cut first download is not kept, so this returns null as well.
            assertEquals(null, client.shouldInterceptRequest(null, request(base + "ad.js")));
            // The second download arrives whole and is served with its full body, so nothing of
            // the cut one is mixed in.
            WebResourceResponse whole = client.shouldInterceptRequest(null, request(base + "ad.js"));
            assertEquals("not a picture", new String(whole.getData().readAllBytes(), StandardCharsets.UTF_8));
        } finally {
            files.stop(0);
        }
    }

    private static WebResourceRequest request(String url) {
        // Every method of the proxy returns the parsed Uri, so it fits only callers that read
        // getUrl; a method with another return type would throw.
        return (WebResourceRequest) Proxy.newProxyInstance(WebResourceRequest.class.getClassLoader(),
                new Class<?>[]{WebResourceRequest.class}, (proxy, method, args) -> Uri.parse(url));
    }

    /** The default ad server data with the ad type's networks in this order. */
    private static JSONObject data(String type, String... networks) throws Exception {
        // Read from AdServer's class resources on each call, so each test starts from unmodified
        // data.
        JSONObject data;
        try (InputStream in = AdServer.class.getResourceAsStream("adserver.json")) {
            data = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        return order(data, type, networks);
    }

    /** The data with the ad type's networks in this order. */
    private static JSONObject order(JSONObject data, String type, String... networks) throws Exception {
        // Replaces the type's whole order list with one {"name": network} object per network, in
        // the given order; with no networks the list is empty.
        JSONArray order = new JSONArray();
        for (String network : networks) {
            order.put(new JSONObject().put("name", network));
        }
        data.getJSONObject("config").getJSONObject("types").getJSONObject(type).put("order", order);
        return data;
    }

    private static JSONObject networkAccount(JSONObject data, String network) throws Exception {
        // The network's first account under acs; callers edit the returned object in place.
        return data.getJSONObject("config").getJSONObject("networks").getJSONObject(network).getJSONArray("acs").getJSONObject(0);
    }

    private static JSONObject admobUnits(JSONObject data) throws Exception {
        // AdMob's account sits under "gads", while order lists name it "admob".
        return networkAccount(data, "gads");
    }

    /** A fresh install with the server answering from this data, and the app's screen, once the SDK has its config. */
    private void start(JSONObject data) throws Exception {
        // A test may call start several times; the previous server is stopped before a new one is
        // created.
        if (server != null) {
            server.stop();
        }
        Path file = Files.createTempFile("adserver", ".json");
        file.toFile().deleteOnExit();
        Files.write(file, data.toString().getBytes(StandardCharsets.UTF_8));
        freshInstall(file);
        // The static BASE_URL is set before the SDK starts, so its requests reach this server.
        AdServerUrls.BASE_URL = server.baseUrl();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        screen = new LinearLayout(activity);
        screen.setOrientation(LinearLayout.VERTICAL);
        activity.setContentView(screen);
        GarrevoPlus.with(activity);
        // GarrevoPlus.with starts the SDK, and the wait ends once Preferences reports it is
        // initiated.
        waitUntil(() -> Preferences.getInstance().isInitiated());
    }

    /** Taps the button with this text in a full-screen ad, as its user does. */
    private static void click(Dialog ad, String text) {
        List<View> views = new ArrayList<>();
        collect(ad.getWindow().getDecorView(), views);
        for (View view : views) {
            // Every button with matching text is clicked, not only the first; idle then runs what
            // the clicks posted.
            if (view instanceof Button && ((Button) view).getText().toString().equals(text)) {
                view.performClick();
            }
        }
        idle();
    }

    /**
     * Returns the first match in a depth-first preorder that includes root, or fails the test.
     */
    private static <T extends View> T find(View root, Class<T> type) {
        List<View> views = new ArrayList<>();
        collect(root, views);
        for (View view : views) {
            if (type.isInstance(view)) {
                return type.cast(view);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static void collect(View view, List<View> views) {
        // Adds each view before its children, so the list is in preorder and begins with the root.
        views.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), views);
            }
        }
    }

    /** What an app hears of a banner, MREC, native banner or interstitial. */
    private class Heard implements BannerCallback, MrecCallback, NativeBannerCallback, InterstitialCallback {
        /**
         * One instance serves all four callback types, each event mapped to one word in heard.
         */
        @Override
        public void onAdLoaded() {
            heard.add("loaded");
        }

        @Override
        public void onAdOpened() {
            heard.add("opened");
        }

        @Override
        public void onAdClosed() {
            heard.add("closed");
        }

        @Override
        public void onAdFailedToLoad() {
            heard.add("failed");
        }
    }

    /**
     * Maps the rewarded callbacks to the same words, plus "rewarded" for the reward.
     */
    private class Rewarded implements RewardedCallback {
        @Override
        public void onRewardedVideoAdLoaded() {
            heard.add("loaded");
        }

        @Override
        public void onRewardedVideoAdOpened() {
            heard.add("opened");
        }

        @Override
        public void onRewardedVideoAdClosed() {
            heard.add("closed");
        }

        @Override
        public void onRewarded() {
            heard.add("rewarded");
        }

        @Override
        public void onRewardedVideoAdFailedToLoad() {
            heard.add("failed");
        }
    }
}
