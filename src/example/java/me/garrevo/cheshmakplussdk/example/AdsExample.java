/*
 * Runs the SDK end to end inside Robolectric as one JUnit test, which main launches. The test
 * starts a local ad server, points the SDK at it, initialises the SDK and waits for its config. It
 * then creates an MREC, a native banner and a rewarded ad whose callbacks print, and waits until
 * all three have loaded. Finally it prints what each ad shows, taps Close on the rewarded dialog
 * and prints the events the server received. SDK background work reaches the UI only because
 * waitFor and idle drain the main looper by hand.
 */
package me.garrevo.cheshmakplussdk.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

import ir.rendator.linkdoni.R;
import me.garrevo.cheshmakplussdk.advertise.AdServerUrls;
import me.garrevo.cheshmakplussdk.advertise.GarrevoMrecAd;
import me.garrevo.cheshmakplussdk.advertise.GarrevoNativeBannerAd;
import me.garrevo.cheshmakplussdk.advertise.GarrevoRewardedAd;
import me.garrevo.cheshmakplussdk.advertise.MrecCallback;
import me.garrevo.cheshmakplussdk.advertise.NativeBannerCallback;
import me.garrevo.cheshmakplussdk.advertise.RewardedCallback;
import me.garrevo.cheshmakplussdk.core.GarrevoPlus;
import me.garrevo.cheshmakplussdk.eventlib.core.common.Preferences;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

import standin.adserver.AdServer;

/**
 * The ad SDK's example: an app's MREC, native banner and rewarded ad, served by the SDK's server
 * stand-in and the ad network stand-ins, each callback printed. It runs in Robolectric:
 * mvn -B -q test-compile exec:java -Dexec.mainClass=me.garrevo.cheshmakplussdk.example.AdsExample
 */
@RunWith(RobolectricTestRunner.class)
public class AdsExample {

    /**
     * Runs the test class under JUnit without a build tool's runner and prints each failure's
     * stack trace. It exits with 0 on success or 1 otherwise, so a script can check the result.
     */
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(AdsExample.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        AdServer server = AdServer.start(0, null);
        // Set before GarrevoPlus.with below, so the SDK's requests go to this server rather than
        // the default address.
        AdServerUrls.BASE_URL = server.baseUrl();
        System.out.println("the SDK's server: " + server.baseUrl());
        // the device has 1 GB free
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 262144, 262144, 262144);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout screen = new LinearLayout(activity);
        screen.setOrientation(LinearLayout.VERTICAL);
        activity.setContentView(screen);

        GarrevoPlus.with(activity);
        // The config arrives in the background, so the test polls until the event library reports
        // itself initiated before it creates any ad.
        waitFor(() -> Preferences.getInstance().isInitiated());
        System.out.println("the SDK has its config");

        GarrevoMrecAd mrec = new GarrevoMrecAd(activity);
        mrec.setCallback(new MrecCallback() {
            public void onAdLoaded() { System.out.println("MREC: onAdLoaded"); }
            public void onAdOpened() { System.out.println("MREC: onAdOpened"); }
            public void onAdClosed() { System.out.println("MREC: onAdClosed"); }
            public void onAdFailedToLoad() { System.out.println("MREC: onAdFailedToLoad"); }
        });
        screen.addView(mrec);

        FrameLayout nativeBanner = new FrameLayout(activity);
        screen.addView(nativeBanner);
        new GarrevoNativeBannerAd(activity, nativeBanner, R.layout.garrevo_native_banner, new NativeBannerCallback() {
            public void onAdLoaded() { System.out.println("native banner: onAdLoaded"); }
            public void onAdOpened() { System.out.println("native banner: onAdOpened"); }
            public void onAdClosed() { System.out.println("native banner: onAdClosed"); }
            public void onAdFailedToLoad() { System.out.println("native banner: onAdFailedToLoad"); }
        });

        GarrevoRewardedAd rewarded = new GarrevoRewardedAd(activity, new RewardedCallback() {
            public void onRewardedVideoAdLoaded() { System.out.println("rewarded: onRewardedVideoAdLoaded"); }
            public void onRewardedVideoAdOpened() { System.out.println("rewarded: onRewardedVideoAdOpened"); }
            public void onRewardedVideoAdClosed() { System.out.println("rewarded: onRewardedVideoAdClosed"); }
            public void onRewarded() { System.out.println("rewarded: onRewarded"); }
            public void onRewardedVideoAdFailedToLoad() { System.out.println("rewarded: onRewardedVideoAdFailedToLoad"); }
        });

        // The three ads load concurrently. This waits until the MREC and the native banner
        // container each hold a child view and the rewarded ad reports loaded, failing after 20
        // seconds.
        waitFor(() -> mrec.getChildCount() > 0 && nativeBanner.getChildCount() > 0 && rewarded.isLoaded());
        System.out.println("the MREC holder shows: " + describe(mrec));
        System.out.println("the native banner's container shows: " + describe(nativeBanner));

        System.out.println("rewarded.show()");
        rewarded.show();
        // Runs whatever show queued on the main looper before the latest dialog is read.
        idle();
        Dialog ad = ShadowDialog.getLatestDialog();
        System.out.println("full screen: " + describe((ViewGroup) ad.getWindow().getDecorView()));
        System.out.println("the user taps Close");
        Button close = find(ad.getWindow().getDecorView(), "Close");
        close.performClick();
        idle();

        waitFor(() -> !server.events().isEmpty());
        for (JSONObject event : server.events()) {
            // getString throws if an event lacks nm, which fails the test; pv and tp print as
            // empty when absent.
            System.out.println("the SDK's server got the event " + event.getString("nm") + " of " + event.optString("pv") + " " + event.optString("tp"));
        }
        server.stop();
    }

    /** The view that this one shows, with its size in dp and the texts in it. */
    private static String describe(ViewGroup holder) {
        // The holder must already have a child: the test calls this only after waitFor saw one, or
        // on a shown dialog's decor view.
        View shown = holder.getChildAt(0);
        float density = shown.getResources().getDisplayMetrics().density;
        // Sizes are converted from pixels to dp; for example, 600 px wide at density 2.0 rounds to
        // 300 dp.
        return shown.getClass().getSimpleName() + " " + Math.round(shown.getWidth() / density) + "x"
                + Math.round(shown.getHeight() / density) + " dp" + texts(shown);
    }

    /**
     * Collects, depth first in child order, the quoted text of every non-empty TextView under the
     * view, buttons included, each preceded by a space.
     */
    private static String texts(View view) {
        String texts = view instanceof TextView && ((TextView) view).getText().length() > 0 ? " \"" + ((TextView) view).getText() + "\"" : "";
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts += texts(((ViewGroup) view).getChildAt(i));
        }
        return texts;
    }

    /**
     * Depth-first search for the first Button whose label equals text exactly; returns null when
     * no button matches.
     */
    private static Button find(View view, String text) {
        if (view instanceof Button && ((Button) view).getText().toString().equals(text)) {
            return (Button) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            Button button = find(((ViewGroup) view).getChildAt(i), text);
            if (button != null) {
                return button;
            }
        }
        return null;
    }

    private static void idle() {
        // Runs the tasks queued on Robolectric's main looper, which the test thread has to do
        // itself.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main thread run what the SDK's background work posts to it, until done. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls every 10 ms, running the main looper after each sleep. It fails with an
        // AssertionError once 20 seconds pass without done becoming true.
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(10);
            idle();
        }
    }
}
