/*
 * Covers the subject list (viewallac) and search (searchac) against a server that setUp seeds with
 * 25 links of one subject and three of others. Rows are read from Device.screen as the text after
 * "lblname: ". List ends, failures and empty results are detected through the latest toast. Lists
 * are expected in descending id order, so page checks compare against fun(from, to).
 */
package ir.rendator.linkdoni;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.device.Device;

/** All links of a subject (viewallac) and search (searchac), on a phone whose server holds 25 links of one subject. */
@RunWith(RobolectricTestRunner.class)
public class LinkListsTest {
    private static final String FUN = "تفریح و سرگرمی", FILL_ALL = "لطفاً تمامی موارد بالا را پر کنید",
            NO_MORE = "گروه جدیدی وجود ندارد";

    /** Fun 01..Fun 25 (ids 1..25), then one newer link in each other subject; the home screen and search see them all. */
    @Before
    public void setUp() throws Exception {
        // Ids 1 to 25 are Fun 01 to Fun 25, and ids 26 to 28 are Other 0 to Other 2, each newer
        // than every fun link.
        List<String> seed = new ArrayList<>(List.of("[links]", "id | subject | name | description | link | id_user | tf"));
        for (int n = 1; n <= 25; n++)
            seed.add(String.format("%d | %s | Fun %02d | fun group %d | https://chat.whatsapp.com/Fun%02d | u1 | 1", n, FUN, n, n, n));
        String[] others = {"اخبار و اطلاعات", "فرهنگی و مذهبی", "متفرقه"};
        for (int k = 0; k < 3; k++)
            seed.add(String.format("%d | %s | Other %d | other group | https://chat.whatsapp.com/Other%d | u2 | 1", 26 + k, others[k], k, k));
        ServerRequests.serveSeed(seed);
        Device.setUp(null);
        Device.launch();
        // Only the privacy notice is answered here, so each test starts from main2.
        Device.click("قبول");
    }

    @After
    public void tearDown() {
        Device.stopServers();
    }

    /** The names of the rows in the list, top to bottom. */
    private static List<String> names() {
        // "lblname: " is 9 characters long, so substring(9) leaves just the name.
        return Device.screen().lines().map(String::trim).filter(l -> l.startsWith("lblname: "))
                .map(l -> l.substring(9)).collect(Collectors.toList());
    }

    private static String title() {
        return ((TextView) Device.find("title")).getText().toString();
    }

    /**
     * Gives the names from from down to to, newest first: fun(25, 23) is Fun 25, Fun 24, Fun 23.
     * The list is empty when from < to.
     */
    private static List<String> fun(int from, int to) {
        List<String> l = new ArrayList<>();
        for (int n = from; n >= to; n--) l.add(String.format("Fun %02d", n));
        return l;
    }

    private static void seeAllFun() {
        // label2 on main2 opens the fun subject's list, whose newest row is Fun 25.
        Device.click("label2");
        assertTrue(Device.pumpUntil(() -> Device.find("Fun 25") != null, 5000));
    }

    private static void search(String word) {
        Device.type("edittextsearch", word);
    }

    /** Swipes the list up until the server has no further page. */
    private static void scrollToTheEnd() {
        scrollUntil(NO_MORE);
    }

    /** Swipes the list up until this toast shows. */
    private static void scrollUntil(String toast) {
        int toasts = ShadowToast.shownToastCount();
        // The loop needs a new toast with this text, so an older identical toast can't end it.
        // After 20 upward swipes it gives up, and the caller's assertion fails instead.
        for (int i = 0; i < 20 && !(ShadowToast.shownToastCount() > toasts && toast.equals(ShadowToast.getTextOfLatestToast())); i++)
            Device.swipe("homecontent", -400);
    }

    @Test
    public void seeAllOpensTheSubjectsListUnderItsTitle() {
        seeAllFun();
        assertEquals("viewallac", Device.current().getLocalClassName());
        assertEquals(FUN, title());
        // The first page's size isn't fixed, so the expected names are derived from it: 10 rows
        // would give fun(25, 16).
        assertEquals(fun(25, 25 - names().size() + 1), names());
        assertNull(Device.find("Other 0"));
    }

    @Test
    public void pagesFollowOnWithNoGapAndNoRepeat() {
        seeAllFun();
        scrollToTheEnd();
        // All 25 names must appear in order, with no gap or repeat where pages meet.
        assertEquals(fun(25, 1), names());
        Device.click("searchbtn");
        // "Fun" matches only the fun links, so the search pages must give the same 25.
        search("Fun");
        assertTrue(Device.pumpUntil(() -> Device.find("Fun 25") != null, 5000));
        scrollToTheEnd();
        assertEquals(fun(25, 1), names());
    }

    @Test
    public void aPageThatFailedIsAskedForAgain() throws Exception {
        seeAllFun();
        Device.network(false);
        // The failure toast proves that a page request was made while offline.
        scrollUntil("ناموفق!");
        Device.network(true);
        Device.swipe("homecontent", 200); // back up a little, to scroll to the end again
        scrollToTheEnd();
        assertEquals(fun(25, 1), names());
    }

    @Test
    public void theDrawersAllLinksListsEverySubject() {
        Device.click("btnmenu");
        Device.click("menuitem3");
        assertTrue(Device.pumpUntil(() -> Device.find("Fun 25") != null, 5000));
        assertEquals("همه", title());
        // Across subjects, rows go by id, newest first: ids 28, 27 and 26 are the others, followed
        // by 25.
        assertEquals(List.of("Other 2", "Other 1", "Other 0", "Fun 25"), names().subList(0, 4));
    }

    @Test
    public void pullToRefreshAndTheRefreshButtonReload() throws Exception {
        Device.network(false);
        Device.click("label2");
        assertTrue(Device.pumpUntil(() -> Device.find("btnrefresh") != null, 5000));
        Device.network(true);
        Device.click("btnrefresh");
        assertTrue(Device.pumpUntil(() -> Device.find("Fun 25") != null, 5000));
        post("ac=12&id=25&id_user=u1"); // Fun 25 leaves the server's list
        // A downward swipe at the top pulls to refresh; until then the app's list still shows Fun
        // 25.
        Device.swipe("homecontent", 250);
        assertTrue(Device.pumpUntil(() -> !names().isEmpty() && names().get(0).equals("Fun 24"), 5000));
        Device.click("searchbtn");
        search("Fun 2");
        // "Fun 2" matches Fun 20 to Fun 24 now that 25 is gone, but not Fun 02, whose text reads
        // "Fun 02".
        assertTrue(Device.pumpUntil(() -> names().equals(fun(24, 20)), 5000));
        post("ac=12&id=24&id_user=u1");
        Device.swipe("homecontent", 250);
        assertTrue(Device.pumpUntil(() -> names().equals(fun(23, 20)), 5000));
    }

    private void post(String form) throws Exception {
        // The test fails unless the server's answer body is exactly "1".
        assertEquals("1", ServerRequests.post(form));
    }

    @Test
    public void searchFindsAWordAfterItsPauseClearsOnAnEmptyWordAndSaysWhenNothingMatches() {
        Device.click("btnmenu");
        Device.click("menuitem4");
        search("Other");
        // Nothing shows during the first second, since results only come after a pause in typing.
        Device.pump(1000);
        assertTrue(names().isEmpty());
        assertTrue(Device.pumpUntil(() -> names().size() == 3, 3000));
        Device.back(); // empties the search box
        // An empty word clears the rows and shows lblnoitem.
        assertTrue(Device.pumpUntil(() -> names().isEmpty() && Device.find("lblnoitem") != null, 4000));
        search("nothing like it");
        // A word with no match shows a toast and leaves lblnoitem in place.
        assertTrue(Device.pumpUntil(() -> "هیچ گروهی یافت نشد".equals(ShadowToast.getTextOfLatestToast()), 4000));
        assertNotNull(Device.find("lblnoitem"));
    }

    @Test
    public void aRowOrItsJoinLabelOpensItsLink() {
        seeAllFun();
        // lblozviat is the join label of the first row, Fun 25.
        Device.click("lblozviat");
        assertEquals("https://chat.whatsapp.com/Fun25", Device.lastIntent().getDataString());
        Device.back();
        Device.click("searchbtn");
        search("Fun 07");
        assertTrue(Device.pumpUntil(() -> names().equals(List.of("Fun 07")), 4000));
        // With one row left, lblname is that row's name label.
        Device.click("lblname");
        assertEquals(Intent.ACTION_VIEW, Device.lastIntent().getAction());
        assertEquals("https://chat.whatsapp.com/Fun07", Device.lastIntent().getDataString());
    }

    @Test
    public void shareOpensTheChooserWithNameAndLink() {
        seeAllFun();
        Device.click("sharebtn");
        // The chooser carries the send intent as its EXTRA_INTENT extra.
        Intent chooser = Device.lastIntent(), send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Fun 25\nhttps://chat.whatsapp.com/Fun25", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** Opens the report panel on the first row and fills the fields given (null: left empty; the reason by its item). */
    private static void report(String reason, String name, String email, String text) {
        // Always uses the first reportbtn found, which belongs to the first row.
        Device.click("reportbtn");
        assertTrue(Device.pumpUntil(() -> Device.find("panelreport2") != null, 5000));
        if (reason != null) {
            Device.click("spinnerdalil");
            Device.click(reason);
            Device.pump(200); // a list item acts once its pressed state has shown
        }
        if (name != null) Device.type("edittextname", name);
        if (email != null) Device.type("edittextemail", email);
        if (text != null) Device.type("edittexttozihat", text);
        Device.click("sendreport");
    }

    @Test
    public void aReportWithAllFieldsIsSentAndClosesThePanel() {
        seeAllFun();
        report("خرابی لینک", "Ali", "ali@example.com", "the link is broken");
        assertTrue(Device.pumpUntil(() -> "گزارش ارسال شد".equals(ShadowToast.getTextOfLatestToast()), 3000));
        assertTrue(Device.pumpUntil(() -> Device.find("panelreport") == null, 5000));
    }

    @Test
    public void aReportLackingAnyFieldAsksForAllOfThem() {
        seeAllFun();
        // Each case lacks one field: no reason picked, a name of a single space, an empty email,
        // or no description.
        String[][] lacking = {{null, "Ali", "a@b.c", "x"}, {"غیر اخلاقی", " ", "a@b.c", "x"}, {"غیر اخلاقی", "Ali", "", "x"},
                {"غیر اخلاقی", "Ali", "a@b.c", null}};
        for (String[] f : lacking) {
            int toasts = ShadowToast.shownToastCount();
            report(f[0], f[1], f[2], f[3]);
            // Exactly one toast must show per attempt, and the panel must stay open.
            assertEquals(toasts + 1, ShadowToast.shownToastCount());
            assertEquals(FILL_ALL, ShadowToast.getTextOfLatestToast());
            assertNotNull(Device.find("panelreport2"));
            // Closes the panel before the next case.
            Device.back();
        }
    }

    @Test
    public void backClosesTheReportPanelFirstThenTheScreen() {
        seeAllFun();
        Device.click("reportbtn");
        // The first back closes only the report panel; the second closes the screen.
        Device.back();
        assertTrue(Device.pumpUntil(() -> Device.find("panelreport") == null, 5000));
        assertEquals("viewallac", Device.current().getLocalClassName());
        Device.back();
        assertEquals("main2", Device.current().getLocalClassName());
        Device.click("searchbtn");
        search("Fun 25");
        assertTrue(Device.pumpUntil(() -> Device.find("reportbtn") != null, 4000));
        Device.click("reportbtn");
        Device.back(); // empties the search box first
        assertNotNull(Device.find("panelreport2"));
        Device.back();
        assertTrue(Device.pumpUntil(() -> Device.find("panelreport") == null, 5000));
        // In search, the third back leaves for main2, after the box was emptied and the panel
        // closed.
        Device.back();
        assertEquals("main2", Device.current().getLocalClassName());
        Device.click("searchbtn");
        // backbtn also leaves search for main2.
        Device.click("backbtn");
        assertEquals("main2", Device.current().getLocalClassName());
    }
}
