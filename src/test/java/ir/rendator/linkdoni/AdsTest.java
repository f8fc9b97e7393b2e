package ir.rendator.linkdoni;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import b4a.garrevo.wrapper.GarrevoBannerAds;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.adserver.AdServer;
import standin.device.AdPageRenderer;
import standin.device.Device;

/** The ad SDK's ads in the app, on a phone with the SDK's server behind its network: banners and the interstitial. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AdPageRenderer.class)
public class AdsTest {
    private static final String INTERSTITIAL = "dialog: (web page) Linkdoni: the newest groups every day [Close]";

    @Before
    public void setUp() throws Exception {
        Device.startServers(null);
        Device.setUp(null);
    }

    @After
    public void tearDown() {
        Device.stopServers();
    }

    /** Starts the app and answers the privacy notice, after which the home screen starts its ads; then reads the announcement. */
    private static void home() {
        // On a first start the privacy notice comes up before the home screen.
        Device.launch();
        Device.click("قبول");
        Device.click("checkbox1");
        Device.click("et_btn");
    }

    private static int dip(int dip) {
        // For example, at density 2.0, 50 dip becomes 100 px.
        return Math.round(dip * Device.current().getResources().getDisplayMetrics().density);
    }

    /** Whether the screen's banner shows an ad within 5 s, at the bottom of its panel, 50 dip high across it. */
    private static boolean bannerShows(GarrevoBannerAds banner) {
        ViewGroup ad = banner.getObject();
        // Gives up after 5000 ms; an empty ad never gets a child or a web page, so it returns
        // false rather than failing.
        if (!Device.pumpUntil(() -> ((ViewGroup) ad.getChildAt(0)).getChildCount() == 1 && Device.screen().contains("\n(web page) "), 5000)) return false;
        View panel = (View) ad.getParent();
        // The ad's top sits 50 dip above the panel's bottom, so it fills the last 50 dip.
        assertEquals(panel.getHeight() - dip(50), ad.getTop());
        assertEquals(dip(50), ad.getHeight());
        assertEquals(panel.getWidth(), ad.getWidth());
        return true;
    }

    @Test
    public void theHomeBannerLoadsAtTheBottomAndTheScrollViewAboveItShrinksBy50Dip() {
        home();
        assertTrue(bannerShows(main2.mostCurrent._bannerad));
        // from the height that it had at the start, kept in its Tag
        assertEquals(dip(534), main2.mostCurrent._scrollviewbase.getTag());
        // 534 minus the banner's 50 gives 484 dip; the shrink can lag the banner, hence the wait.
        assertTrue(Device.pumpUntil(() -> Device.find("scrollviewbase").getHeight() == dip(484), 5000));
    }

    @Test
    public void theInterstitialShows10SecondsAfterTheStartAndClosingItReturnsHome() {
        // on a first start the home screen starts its ads once the privacy notice is answered
        Device.launch();
        // Timed from just before the first click, so the 10000 ms bound also covers the notice
        // being answered.
        long start = System.currentTimeMillis();
        Device.click("قبول");
        // Up to 30 s to allow for loading after the 10 s delay.
        assertTrue(Device.pumpUntil(() -> Device.screen().contains(INTERSTITIAL), 30000));
        assertTrue(System.currentTimeMillis() - start >= 10000);
        Device.click("Close");
        assertEquals("screen: main2", Device.screen().substring(0, 13));
        assertFalse(Device.screen().contains("dialog:"));
        // the next ad loads at once, and the SDK's frequency cap keeps it for later
        Device.pump(3000);
        assertFalse(Device.screen().contains("dialog:"));
        assertTrue(Device.find("checkbox1") != null);
    }

    @Test
    public void searchAndViewAllShowTheirBanners() {
        home();
        Device.click("searchbtn");
        assertTrue(Device.current() instanceof searchac);
        assertTrue(bannerShows(searchac.mostCurrent._bannerad));
        Device.back();
        Device.click("allsargarmi");
        assertTrue(Device.current() instanceof viewallac);
        assertTrue(bannerShows(viewallac.mostCurrent._bannerad));
    }

    @Test
    public void withTheSdksServerAnsweringNoAdsTheAppGoesOnWithoutThem() throws Exception {
        JSONObject data;
        try (InputStream in = AdServer.class.getResourceAsStream("adserver.json")) {
            data = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        // the server's own network only, and an ad without content for each request
        for (String type : new String[] {"bn", "in"})
            data.getJSONObject("config").getJSONObject("types").getJSONObject(type).put("order", new JSONArray("[{\"name\":\"chsh\"}]"));
        for (String type : new String[] {"banner", "interstitial"})
            data.getJSONObject("ads").put(type, new JSONArray("[{\"config\":{}}]"));
        Path file = Files.createTempFile("adserver", ".json");
        Files.write(file, data.toString().getBytes(StandardCharsets.UTF_8));
        // Restarted with the edited data; the servers from setUp are replaced before the app
        // starts.
        Device.startServers(null, file);

        home();
        assertFalse(bannerShows(main2.mostCurrent._bannerad));
        // Longer than the 5 s a shown ad would take, so an absent dialog means none came.
        Device.pump(8000);
        assertFalse(Device.screen().contains("dialog:"));
        // No banner means the scroll view keeps its full 534 dip.
        assertEquals(dip(534), Device.find("scrollviewbase").getHeight());
        Device.click("جوک و خنده");
        // Links in the app still open normally without ads.
        assertEquals("https://chat.whatsapp.com/ExampleFun01", Device.lastIntent().getDataString());
    }
}
