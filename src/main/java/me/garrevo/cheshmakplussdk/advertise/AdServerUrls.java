package me.garrevo.cheshmakplussdk.advertise;

/**
 * The SDK's server. BASE_URL is the one setting of its address: a run or a test points it at a
 * stand-in before the SDK starts.
 */
public final class AdServerUrls {

    /**
     * Ends in a slash, so a path appended to it must not start with one.
     */
    public static String BASE_URL = "https://api.ads.example/api/v1.0/";
    static final String BANNER_PATH = "banner";
    static final String BACKUP_BANNER_PATH = "interstitial";

    private AdServerUrls() {
    }
}
