/*
 * Tests GarrevoPlus.with against the local AdServer. The fetched config fills RemoteConfig with
 * each ad type's network show order, the ad unit ids, the networks' account ids and the timing
 * values. A reload keeps each network's chosen account while that account is still listed. Startup
 * is refused with less than one megabyte free. setUp points the static AdServerUrls.BASE_URL at
 * the server before any test calls with().
 */
package me.garrevo.cheshmakplussdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import me.garrevo.cheshmakplussdk.advertise.AdServerUrls;
import me.garrevo.cheshmakplussdk.core.GarrevoPlus;
import me.garrevo.cheshmakplussdk.core.PlusPreferences;
import me.garrevo.cheshmakplussdk.core.RefreshAds;
import me.garrevo.cheshmakplussdk.core.RefreshListener;
import me.garrevo.cheshmakplussdk.core.RemoteConfig;
import me.garrevo.cheshmakplussdk.eventlib.EventTracker;
import me.garrevo.cheshmakplussdk.eventlib.core.common.Preferences;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GarrevoPlusTest extends SdkTestSupport {
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        freshInstall();
        // BASE_URL is static, so it must be set before with() starts the config fetch, or the
        // fetch would not reach this server.
        AdServerUrls.BASE_URL = server.baseUrl();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void withFetchesTheConfigAndGivesEachAdTypeItsNetworksAndIds() throws Exception {
        // A one-element array is used because the lambda can only capture an effectively final
        // variable.
        final int[] refreshes = {0};
        RefreshListener ad = () -> refreshes[0]++;
        RefreshAds.addRefreshCallback(ad);

        assertNotNull(GarrevoPlus.with(app));
        // The registered refresh callback runs once the fetched config has been applied; waitUntil
        // keeps idling the main looper until that happens.
        waitUntil(() -> refreshes[0] == 1);

        RemoteConfig config = RemoteConfig.getInstance();
        // Each show order is a JSON array of objects, and only their "name" fields are compared,
        // in order.
        assertEquals(List.of("chsh", "admob", "un", "is", "ch"), names(RemoteConfig.getInterstitialShowOrder()));
        assertEquals(List.of("chsh", "admob", "un", "is"), names(RemoteConfig.getBannerShowOrder()));
        assertEquals(List.of("admob", "un", "ch", "is"), names(RemoteConfig.getRewardedShowOrder()));
        assertEquals(List.of("admob"), names(RemoteConfig.getMrecShowOrder()));
        assertEquals(List.of("admob"), names(RemoteConfig.getNativeShowOrder()));
        // The five selected ids differ only in their final digit, 1 to 5. For example, the banner
        // id is the prefix followed by 1.
        String unit = "ca-app-pub-0000000000000001/100000000";
        assertEquals(unit + 1, config.selectEligibleBannerId(app));
        assertEquals(unit + 2, config.selectEligibleMrecId(app));
        assertEquals(unit + 3, config.selectEligibleInterstitialId(app));
        assertEquals(unit + 4, config.selectEligibleRewardedId(app));
        assertEquals(unit + 5, config.selectEligibleNativeId(app));
        assertEquals("ca-app-pub-0000000000000001~0000000001", RemoteConfig.getGoogleAdsAppId());
        assertEquals("3000001", RemoteConfig.getUnityGameId());
        assertEquals("ints", RemoteConfig.getUnityInterstitialId());
        assertEquals("5c0000000000000000000001", RemoteConfig.getChartboostAppId());
        assertEquals("b1c2d3e4", RemoteConfig.getIronSourceAppKey());
        assertEquals(8000, RemoteConfig.getLoadTimeout());
        // The IP period is 3,600,000 ms, one hour.
        assertEquals(3600000L, (long) RemoteConfig.getIpPeriod());
    }

    @Test
    public void aReloadKeepsEachNetworksAccountWhileItsNewListHoldsIt() throws Exception {
        GarrevoPlus.with(app);
        waitUntil(() -> Preferences.getInstance().isInitiated());
        // Starts from the config that the first fetch stored in PlusPreferences.
        JSONObject config = new JSONObject(PlusPreferences.getInstance().getPlusConfig());
        JSONObject networks = config.getJSONObject("networks");
        // Adds 30 other accounts to both the gads and ch account lists, so each network now has 31
        // to choose from.
        for (int i = 0; i < 30; i++) {
            networks.getJSONObject("gads").getJSONArray("acs").put(new JSONObject().put("a", "other" + i));
            networks.getJSONObject("ch").getJSONArray("acs").put(new JSONObject().put("appId", "other" + i));
        }
        // what the next fetch stores before it reloads
        PlusPreferences.getInstance().editor.putString("PLUS_CONFIG", config.toString()).commit();
        // Reloads three times. Each reload must keep the first fetch's Google Ads app id, MREC id
        // and Chartboost app id, even though other accounts are now listed.
        for (int i = 0; i < 3; i++) {
            RemoteConfig.getInstance().saveRemoteConfig();
            assertEquals("ca-app-pub-0000000000000001~0000000001", RemoteConfig.getGoogleAdsAppId());
            assertEquals("ca-app-pub-0000000000000001/1000000002", RemoteConfig.getInstance().selectEligibleMrecId(app));
            assertEquals("5c0000000000000000000001", RemoteConfig.getChartboostAppId());
        }
    }

    @Test
    public void theSdkDoesNotStartWithLessThanOneMegabyteFree() {
        // Sets 200 free blocks of 4 KB, that is 800 KB, which is under one megabyte.
        setFreeBlocks(200);
        assertNull(GarrevoPlus.with(app));
        // EventTracker.initialize applies the same free-space check and also returns null.
        assertNull(EventTracker.initialize(app, server.baseUrl()));
        // Sets 256 blocks of 4 KB, exactly 1,024 KB, which is enough for with() to start.
        setFreeBlocks(256);
        assertNotNull(GarrevoPlus.with(app));
    }

    /**
     * Parses a show-order JSON string and returns each entry's "name" in array order.
     */
    private static List<String> names(String order) throws Exception {
        JSONArray entries = new JSONArray(order);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < entries.length(); i++) {
            names.add(entries.getJSONObject(i).getString("name"));
        }
        return names;
    }
}
