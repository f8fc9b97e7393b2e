/*
 * Drives main2 through a simulated device backed by a local server. It covers the privacy notice,
 * the announcement panel, the subject lists and slider, the drawer, the about panel, the update
 * panel and back handling. setUp starts the servers and a fresh device, and tearDown stops the
 * servers. Several tests seed the server with ServerRequests.serveSeed before launch, so the app
 * sees only that data. Views are found by name or text through Device.find and checked through
 * Device.screen's text dump and the last intent fired.
 */
package ir.rendator.linkdoni;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.device.Device;

/** main2, the home screen, as a person uses it on a phone with the app's server behind its network. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    private static final String PRIVACY = "حریم خصوصی", ADD = "درج لینک من در این موضوع";

    @Before
    public void setUp() throws Exception {
        Device.startServers(null);
        Device.setUp(null);
    }

    @After
    public void tearDown() {
        Device.stopServers();
    }

    /**
     * Builds a seed with one [versions] row for this package. Its columns give the version code,
     * the change text shown in lblupdatetext, the forced flag and the download link.
     */
    private static List<String> versions(String versionCode, String forced) {
        return List.of("[versions]", "pkgname | versioncode | taghirat | ejbari | downloadlink",
                "ir.rendator.linkdoni | " + versionCode + " | جستجوی سریع‌تر | " + forced + " | http://linkapp.example/app.apk");
    }

    /** Starts the app and gets past the privacy notice and the announcement, which cover the home screen at first. */
    private static void home() {
        Device.launch();
        Device.click("قبول");
        Device.click("checkbox1");
        Device.click("et_btn");
    }

    /** Cards that a home list shows, its add-card included. */
    private static int cards(String list) {
        // Returns -1 while the list isn't on screen, so a wait on a count can't pass before the
        // list exists. Otherwise it counts the children of the list's first child.
        ViewGroup l = (ViewGroup) Device.find(list);
        return l == null ? -1 : ((ViewGroup) l.getChildAt(0)).getChildCount();
    }

    private static String text(String name) {
        return ((TextView) Device.find(name)).getText().toString();
    }

    /**
     * The first back only shows the exit toast; the second, sent at once, closes main2, after
     * which no activity is current.
     */
    private static void closeApp() {
        Device.back();
        Device.back();
        assertNull(Device.current());
    }

    @Test
    public void theHomeScreenFillsItsListsAndTheSliderTurns() {
        home();
        // Waits up to 5 s because the lists fill from server answers. allhscroll holds 12 cards
        // and each other list holds 4, add-cards included.
        assertTrue(Device.pumpUntil(() -> cards("allhscroll") == 12 && cards("othershscroll") == 4, 5000));
        for (String list : new String[] {"sargarmihscroll", "newshscroll", "mazhabihscroll"}) assertEquals(4, cards(list));
        assertTrue(Device.screen().contains("[<icon e145> | " + ADD + "]\n"));
        assertTrue(Device.screen().contains("| سرگرمی ویژه | <icon e838>]"));
        List<String> slides = List.of("http://linkapp.example/", "https://chat.whatsapp.com/ExampleNews01",
                "http://linkapp.example/linkdoni_pv.html");
        Device.click("sliderpanel");
        // Which slide shows at the first click is not known in advance, so its place in the
        // three-slide cycle is read from the intent.
        int shown = slides.indexOf(Device.lastIntent().getDataString());
        String slide = slide();
        assertTrue(Device.pumpUntil(() -> !slide().equals(slide), 6000));
        Device.click("sliderpanel");
        // The slider turned one step, so the next click opens the following slide, wrapping
        // around: shown 2 gives index (2 + 1) % 3 = 0.
        assertEquals(slides.get((shown + 1) % 3), Device.lastIntent().getDataString());
    }

    /** The slider's line of the screen: the slide that it shows. */
    private static String slide() {
        String screen = Device.screen();
        // "sliderpanel\n" is 12 characters long, so at points to the start of the line below the
        // slider's name.
        int at = screen.indexOf("sliderpanel\n") + 12;
        return screen.substring(at, screen.indexOf('\n', at));
    }

    @Test
    public void aCardOpensItsLinkAndTheAddCardTheSendScreen() {
        home();
        Device.pumpUntil(() -> Device.find("جوک و خنده") != null, 5000);
        Device.click("جوک و خنده");
        // A card opens its link with a VIEW intent; the action and data are checked together.
        assertEquals("android.intent.action.VIEW https://chat.whatsapp.com/ExampleFun01", Device.lastIntent().getAction() + " " + Device.lastIntent().getDataString());
        Device.click(ADD);
        assertTrue(Device.current() instanceof sendlink);
    }

    @Test
    public void aListWhoseRequestFailsShowsItsRefreshButtonWhichReloadsIt() throws Exception {
        // With the network off, every list request fails, so each list shows its refresh button
        // and the progress bar goes away.
        Device.network(false);
        Device.launch();
        Device.click("قبول");
        assertTrue(Device.pumpUntil(() -> Device.find("btnrefresh5") != null && Device.find("btnrefresh1") != null, 5000));
        assertNull(Device.find("progressbar1"));
        Device.network(true);
        // Only this list reloads: its button disappears once its 4 cards arrive, while btnrefresh2
        // of another list stays.
        Device.click("btnrefresh1");
        assertTrue(Device.pumpUntil(() -> cards("sargarmihscroll") == 4, 5000));
        assertNull(Device.find("btnrefresh1"));
        assertNotNull(Device.find("btnrefresh2"));
    }

    @Test
    public void aBodyOfFiveCharactersOrFewerIsNoData() throws Exception {
        // The seed holds one news link and no announcement or versions section, so the other lists
        // must show neither cards nor a refresh button.
        ServerRequests.serveSeed(List.of("[links]", "id | subject | name | description | link | id_user | tf | member",
                "1 | اخبار و اطلاعات | خبر فوری | خبرها | https://chat.whatsapp.com/ExampleNews01 | u1 | 1 | 3"));
        Device.launch();
        Device.click("قبول");
        // newshscroll counts the one link plus its add-card, giving 2.
        assertTrue(Device.pumpUntil(() -> cards("newshscroll") == 2 && cards("allhscroll") == 1, 5000));
        Device.pump(500);
        assertEquals(0, cards("sargarmihscroll"));
        assertNull(Device.find("btnrefresh1"));
        assertNull(Device.find("progressbar1"));
        assertNull(Device.find("paneletelaeih"));
        assertNull(Device.find("panelupdate"));
    }

    @Test
    public void thePrivacyNoticeComesOnFirstStartOnly() {
        // On a first start, the notice's read-more text is present and opens the privacy page.
        Device.launch();
        assertNotNull(Device.find("بیشتر..."));
        Device.click("بیشتر...");
        assertEquals("http://linkapp.example/linkdoni_pv.html", Device.lastIntent().getDataString());
        Device.click("checkbox1");
        Device.click("et_btn");
        closeApp();
        // On the second start, neither the notice nor the announcement confirmed above covers
        // main2, so btnmenu is found.
        Device.launch();
        Device.pump(500);
        assertNull(Device.find("بیشتر..."));
        assertNotNull(Device.find("btnmenu"));
    }

    @Test
    public void oneBackShowsTheToastAndASecondWithinThreeSecondsCloses() {
        home();
        Device.back();
        assertEquals("برای بازگشت مجدداً کلیک کنید", ShadowToast.getTextOfLatestToast());
        // 3.2 s is past the three-second window, so this back counts as a first back again: a
        // second toast shows and main2 stays.
        Device.pump(3200);
        Device.back();
        assertEquals(2, ShadowToast.shownToastCount());
        assertNotNull(Device.current());
        // This back comes 0.5 s after the previous one, inside the window, so it closes the
        // screen.
        Device.pump(500);
        Device.back();
        assertNull(Device.current());
    }

    @Test
    public void theDrawerShowsTheDeviceIdAndEachItemActs() {
        home();
        Device.click("btnmenu");
        // The drawer's id label must match this exact text, digits included.
        assertEquals("شناسه‌ی شما: ۵f۳a۹c۱e۷b۲d۴۰۸۶", text("userid_dr"));
        String[] screens = {"managelinks", "sendlink", "viewallac", "searchac"};
        for (int i = 0; i < screens.length; i++) {
            // The drawer is opened before the loop for the first item and opened again for each
            // later one.
            if (i > 0) Device.click("btnmenu");
            Device.click("menuitem" + (i + 1));
            String screen = "ir.rendator.linkdoni." + screens[i];
            // Items 1 to 4 start the four screens in the order of screens, checked through the
            // component of the last intent.
            assertTrue(Device.pumpUntil(() -> Device.lastIntent() != null && Device.lastIntent().getComponent() != null
                    && Device.lastIntent().getComponent().getClassName().equals(screen), 5000));
            Device.back();
            assertTrue(Device.current() instanceof main2);
        }
        // After those screens are visited, main2's subject holds this value.
        assertEquals("همه", main2._subj);
        Device.click("btnmenu");
        Device.click("menuitem5");
        assertTrue(Device.pumpUntil(() -> Device.find("باشه") != null, 5000));
        assertTrue(Device.screen().contains("@tlinkapp"));
        Device.click("باشه");
        Device.click("btnmenu");
        Device.click("menuitem6");
        assertTrue(Device.pumpUntil(() -> Device.find("btn1a") != null, 5000));
        // Item 6 opens the about panel, and menuitem6 can't be found while the panel shows.
        assertNull(Device.find("menuitem6"));
        Device.back();
        Device.click("btnmenu");
        Device.click("menuitem7");
        assertTrue(Device.pumpUntil(() -> Device.screen().contains("dialog: \"" + PRIVACY + "\""), 5000));
    }

    @Test
    public void theAboutPanelOpensItsLinksAndCloses() {
        home();
        Device.click("btnmenu");
        Device.click("menuitem6");
        Device.pump(300);
        Device.click("btn1a");
        assertEquals("http://linkapp.example", Device.lastIntent().getDataString());
        Device.click("btn3a");
        assertTrue(Device.screen().contains("@linkap "));
        Device.click("باشه");
        Device.click("tnots");
        Device.pump(300);
        assertNull(Device.find("btn1a"));
        Device.click("btnmenu");
        Device.click("menuitem6");
        Device.pump(300);
        // Back closes the about panel but not main2.
        Device.back();
        Device.pump(300);
        assertNull(Device.find("btn1a"));
        assertNotNull(Device.current());
    }

    @Test
    public void anotherVersionShowsTheUpdatePanelWithLater() throws Exception {
        ServerRequests.serveSeed(versions("2", "0"));
        Device.launch();
        Device.click("قبول");
        // Version code 2 with forced 0 brings up the panel with both buttons; update opens the
        // download link and closes the panel.
        assertTrue(Device.pumpUntil(() -> Device.find("updatebtn2") != null, 5000));
        assertEquals("جستجوی سریع‌تر", text("lblupdatetext"));
        Device.click("updatebtn1");
        assertEquals("http://linkapp.example/app.apk", Device.lastIntent().getDataString());
        Device.pump(300);
        assertNull(Device.find("panelupdate"));
    }

    @Test
    public void aForcedUpdateHidesLaterAndStays() throws Exception {
        ServerRequests.serveSeed(versions("0", "1"));
        Device.launch();
        Device.click("قبول");
        assertTrue(Device.pumpUntil(() -> Device.find("updatebtn1") != null, 5000));
        // Forced 1 leaves out the later button, and the panel stays after update, still covering
        // the menu button.
        assertNull(Device.find("updatebtn2"));
        Device.click("updatebtn1");
        assertEquals("http://linkapp.example/app.apk", Device.lastIntent().getDataString());
        Device.pump(300);
        assertNotNull(Device.find("updatebtn1"));
        assertNull(Device.find("btnmenu"));
    }

    @Test
    public void theAnnouncementShowsUntilConfirmedAndNotAgainForItsId() {
        Device.launch();
        Device.click("قبول");
        assertEquals("اطلاعیه", text("etelaeihtitle"));
        Device.click("et_btn");
        // et_btn stays disabled until checkbox1 is ticked, so this first click does nothing.
        assertFalse(Device.find("et_btn").isEnabled());
        Device.click("checkbox1");
        Device.click("et_btn");
        Device.pump(600);
        assertNull(Device.find("paneletelaeih"));
        closeApp();
        Device.launch();
        Device.pump(500);
        // The confirmed announcement id keeps the announcement from showing on the next start.
        assertNull(Device.find("paneletelaeih"));
        assertNotNull(Device.find("btnmenu"));
    }

    @Test
    public void confirmedAnnouncementIdsAreAllKept() throws Exception {
        Device.launch();
        // Both saved ids are found, not just the last, and 1 still isn't found even though it is
        // the first character of 12.
        assertFalse(pncodehelper_ma._checketsid(null, "1"));
        pncodehelper_ma._saveetid(null, "12");
        pncodehelper_ma._saveetid(null, "3");
        assertTrue(pncodehelper_ma._checketsid(null, "12"));
        assertTrue(pncodehelper_ma._checketsid(null, "3"));
        assertFalse(pncodehelper_ma._checketsid(null, "1"));
    }
}
