/*
 * Checks the screen that lists this phone's own links, against a link table served before launch.
 * setUp seeds one row owned by another device and three owned by this phone, with tf values -1, 1
 * and 2, then launches the app. Tests open the list from the drawer, key each row by its name
 * label, and compare each state label's text and background colour. A row is deactivated through
 * its delete button and a confirming dialog, and the result is checked on screen and by asking the
 * server with the same form POST the app sends.
 */
package ir.rendator.linkdoni;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.device.Device;

/** managelinks, the links sent from this phone, opened from the home screen's drawer. */
@RunWith(RobolectricTestRunner.class)
public class ManageLinksTest {
    /**
     * The id the app sends as id_user; seed rows and posts carrying it count as this phone's
     * links.
     */
    private static final String ME = Device.ANDROID_ID;

    @Before
    public void setUp() throws Exception {
        // Served before launch so the list's first fetch sees it; tf -1 shows as rejected, and tf
        // 1 and 2 as approved.
        ServerRequests.serveSeed(List.of("[links]", "id | subject | name | description | link | id_user | tf | member",
                "1 | متفرقه | دیگری | لینک دستگاه دیگر | https://chat.whatsapp.com/Other01 | otherdevice | 1 | 5",
                "2 | متفرقه | ردشده | شرح | https://chat.whatsapp.com/Mine02 | " + ME + " | -1 | 1",
                "3 | متفرقه | تاییدشده | شرح | https://chat.whatsapp.com/Mine03 | " + ME + " | 1 | 1",
                "4 | متفرقه | ویژه | شرح | https://chat.whatsapp.com/Mine04 | " + ME + " | 2 | 1"));
        Device.setUp(null);
        Device.launch();
        Device.click("قبول");
    }

    @After
    public void tearDown() {
        Device.stopServers();
    }

    /** A form POST to the app's server, as the app sends it. */
    private static String post(String... kv) throws Exception {
        StringBuilder form = new StringBuilder();
        // kv alternates key and value and needs an even length, else kv[i + 1] throws; only values
        // are encoded, so ("ac", "11", "id_user", ME) sends ac=11&id_user= and the encoded id.
        for (int i = 0; i < kv.length; i += 2)
            form.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], StandardCharsets.UTF_8));
        return ServerRequests.post(form.toString());
    }

    /** Opens managelinks from the drawer and waits for its rows. */
    private static Map<String, View> openMyLinks(int rows) {
        Device.click("btnmenu");
        Device.click("menuitem1");
        // Fails the test unless exactly this many rows appear within 5000 ms, so a half-filled
        // list is never read.
        assertTrue(Device.pumpUntil(() -> rows().size() == rows, 5000));
        return rows();
    }

    /** The rows shown, by link name, newest first. */
    private static Map<String, View> rows() {
        // Insertion order follows a depth-first walk, which is the on-screen order; a repeated
        // name keeps its first place but maps to the later row.
        Map<String, View> rows = new LinkedHashMap<>();
        collect(Device.current().findViewById(android.R.id.content), rows);
        return rows;
    }

    private static void collect(View v, Map<String, View> rows) {
        if (v.getId() == R.id.panelcontent) rows.put(text(v, R.id.lblname), v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), rows);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static void assertState(View row, String label, int colour) {
        assertEquals(label, text(row, R.id.lblvaziat));
        // The label's background must be a plain ColorDrawable, and its colour is compared as a
        // full ARGB int.
        assertEquals(colour, ((ColorDrawable) row.findViewById(R.id.lblvaziat).getBackground()).getColor());
    }

    @Test
    public void listsThisPhonesLinksInEveryStateAndDeactivatesOneAfterAsking() throws Exception {
        // ac=9 stores a new link for this phone and answers "1"; it then shows as the newest row,
        // pending and blue.
        assertEquals("1", post("ac", "9", "name", "تازه", "subject", "متفرقه", "description", "شرح",
                "link", "https://chat.whatsapp.com/Mine05", "id_user", ME));
        // Four rows: the new link, then ids 4, 3 and 2; the other device's link is left out.
        Map<String, View> rows = openMyLinks(4);
        assertEquals("[تازه, ویژه, تاییدشده, ردشده]", rows.keySet().toString());
        assertState(rows.get("تازه"), "در انتظار تایید", 0xff039be5);
        assertState(rows.get("ویژه"), "تایید شده", 0xff43a047);
        assertState(rows.get("تاییدشده"), "تایید شده", 0xff43a047);
        assertState(rows.get("ردشده"), "رد شده", 0xffe53935);
        // Only tf 2 shows the special label; for tf 1 it is INVISIBLE, still taking its space.
        assertEquals(View.VISIBLE, rows.get("ویژه").findViewById(R.id.viplbl).getVisibility());
        assertEquals(View.INVISIBLE, rows.get("تاییدشده").findViewById(R.id.viplbl).getVisibility());

        // The first delete button found belongs to the top row, the new link; the other dialog
        // choice leaves its state unchanged.
        Device.click("deletebtn");
        Device.click("لغو");
        Device.pump(500);
        assertState(rows().get("تازه"), "در انتظار تایید", 0xff039be5);

        Device.click("deletebtn");
        Device.click("بله");
        assertTrue(Device.pumpUntil(() -> "لینک غیرفعال شد".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertTrue(Device.pumpUntil(() -> rows().size() == 4 && text(rows().get("تازه"), R.id.lblvaziat).equals("رد شده"), 5000));
        assertState(rows().get("ویژه"), "تایید شده", 0xff43a047);
        // Deactivation is stored as tf -2; the row stays in the list and shows the rejected label.
        assertTrue(post("ac", "11", "id_user", ME).contains("\"tf\":\"-2\""));
    }

    @Test
    public void anotherPhonesLinkIsNotDeactivated() throws Exception {
        openMyLinks(3);
        // Setting the first delete button's tag to id 1 makes the confirm ask to deactivate the
        // other device's link.
        Device.find("deletebtn").setTag("1"); // the other phone's link, as though this list held it
        Device.click("deletebtn");
        Device.click("بله");
        assertTrue(Device.pumpUntil(() -> "خطا، دوباره تلاش کنید".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertState(rows().get("ویژه"), "تایید شده", 0xff43a047);
        // The server refused: that link keeps tf 1 and never appears among this phone's links.
        assertTrue(post("ac", "11", "id_user", "otherdevice").contains("\"tf\":\"1\""));
        assertFalse(post("ac", "11", "id_user", ME).contains("Other01"));
    }
}
