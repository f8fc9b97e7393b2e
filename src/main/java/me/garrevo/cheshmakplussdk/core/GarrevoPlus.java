package me.garrevo.cheshmakplussdk.core;

import android.content.Context;

import me.garrevo.cheshmakplussdk.advertise.AdServerUrls;
import me.garrevo.cheshmakplussdk.core.utils.DeviceInfo;
import me.garrevo.cheshmakplussdk.eventlib.EventTracker;

/**
 * Entry point of the SDK. The static fields below are filled by the context constructor and shared
 * process-wide by the rest of the SDK.
 */
public class GarrevoPlus {

    public enum Networks {
        Admob("admob"), Unity("un"), Chartboost("ch"), Garrevo("chsh"), IronSource("is");


        private String networkName;

        Networks(String name) {
            networkName = name;
        }

        public final String getNetwork() {
            return networkName;
        }
    }

    private static boolean testMode = false;
    /**
     * Defaults to the "admob" network name. Nothing in this class changes it afterwards.
     */
    private static String testNetwork = Networks.Admob.getNetwork();

    private static final GarrevoPlus defaultInstance;
    /**
     * Created at most once by with(). Later calls return this same object, whatever context they
     * pass.
     */
    private static GarrevoPlus contextInstance = null;
    public static Context applicationContext;
    public static String packageName;
    public static int appVersion;


    static {
        defaultInstance = new GarrevoPlus();
    }

    public static GarrevoPlus getInstance() {
        return defaultInstance;
    }

    private GarrevoPlus() {
    }

    public static boolean isTestMode() {
        return testMode;
    }

    /**
     * Sets whether the SDK runs in test mode.
     *
     * @param testMode boolean True/False for enable/disable test mode.
     */
    public static void setTestMode(boolean testMode) {
        GarrevoPlus.testMode = testMode;
    }

    /**
     * Returns tested network name.
     *
     * @return String Tested network name.
     * @see Networks
     */
    public static String getTestNetwork() {
        return testNetwork;
    }

    /**
     * Initializes the SDK.
     *
     * @param context Context of app.
     * @return GarrevoPlus instance or null; Based on storage status.
     */
    public static GarrevoPlus with(Context context) {
        // A null context is rejected up front, because the constructor dereferences it
        // immediately.
        if (context == null) {
            throw new IllegalArgumentException("Context should not be null.");
        }

        // The storage flag is refreshed on every call. A later call can therefore return null even
        // after an instance was created earlier.
        DeviceInfo.updateStorageFlag();
        if (!DeviceInfo.hasEnoughStorage) {
            return null;
        } else {
            // Only the first successful call runs the constructor, so the static fields reflect
            // the first context given.
            if (contextInstance == null) {
                contextInstance = new GarrevoPlus(context);
            }
        }

        return contextInstance;
    }

    /**
     * Constructor.
     * Initializes static fields and prepares the SDK.
     *
     * @param context Context of app.
     */
    private GarrevoPlus(Context context) {
        // Stores the application context rather than the caller's context, so this static field
        // never keeps an Activity alive.
        applicationContext = context.getApplicationContext();
        appVersion = DeviceInfo.getVersionCode(context);
        packageName = context.getPackageName();

        // GarrevoPlus depends on plus preference
        PlusPreferences.getInstance(applicationContext);

        // GarrevoPlus depends on remote config
        RemoteConfig.getInstance().saveRemoteConfig();


        // Runs last, after preferences are set up and the stored remote config has been expanded
        // into individual preference keys.
        EventTracker.initialize(applicationContext, AdServerUrls.BASE_URL);
    }

    /**
     * Returns the SDK version number.
     *
     * @return int SDK version number.
     */
    public static int getGarrevoPlusVersionNumber() {
        return 18;
    }

    /**
     * Returns the SDK version.
     *
     * @return String SDK version.
     */
    public static String getGarrevoPlusVersion() {
        return "1.2.0";
    }
}
