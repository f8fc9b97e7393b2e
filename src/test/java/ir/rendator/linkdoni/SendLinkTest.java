/*
 * Drives the form that sends a new link together with its group picture. setUp starts the servers
 * on their default seed, reaches the home screen, and writes a 320×240 solid-colour JPEG that
 * pickPicture chooses through the image view, its Allow prompt and the picker. Tests fill the form
 * and press send, then check the toast, the screen left open, and what the server holds for this
 * phone, including the stored picture.
 */
package ir.rendator.linkdoni;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.device.Device;

/** sendlink, a new link with its picture, opened from the home screen. */
@RunWith(RobolectricTestRunner.class)
public class SendLinkTest {
    /**
     * Written afresh before each test; one test deletes it so the pick has nothing to read.
     */
    private File picture;

    @Before
    public void setUp() throws Exception {
        Device.startServers(null);
        Device.setUp(null);
        Device.launch();
        Device.click("قبول");
        Device.click("checkbox1");
        Device.click("et_btn");
        picture = File.createTempFile("group", ".jpg");
        picture.deleteOnExit();
        Bitmap b = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
        // One colour everywhere, so any pixel of the stored copy can be checked: red 0x33, green
        // 0x66, blue 0xcc.
        b.eraseColor(0xff3366cc);
        try (OutputStream o = new FileOutputStream(picture)) {
            b.compress(Bitmap.CompressFormat.JPEG, 95, o);
        }
    }

    @After
    public void tearDown() {
        Device.stopServers();
    }

    /** The links that this phone has sent, as the server holds them. */
    private static String myLinks() throws Exception {
        // Asks with ac=11 and this phone's id, as the app does; the answer is "[]" when the phone
        // has sent nothing.
        return ServerRequests.post("ac=11&id_user=" + Device.ANDROID_ID);
    }

    private static String toast() {
        // String.valueOf turns a missing toast into "null", so comparisons never throw.
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    private void pickPicture() {
        Device.click("imageview_profile");
        Device.click("Allow");
        Device.pick(picture);
        // A drawable in the preview marks a finished pick; the wait fails the test after 3000 ms.
        assertTrue(Device.pumpUntil(() -> ((ImageView) Device.find("imageview_profile")).getDrawable() != null, 3000));
    }

    private static void fill(String name, String link, String description) {
        Device.type("et_groupname", name);
        Device.type("et_link", link);
        Device.type("et_tozihat", description);
    }

    /** Picks the subject from the form's spinner. */
    private static void choose(String subject) {
        Device.click("spinner_dasteh");
        Device.click(subject);
        Device.pump(200); // a list item acts once its pressed state has shown
    }

    @Test
    public void aSubjectsAddCardSendsALinkWithItsPictureToWaitForApproval() throws Exception {
        Device.pumpUntil(() -> Device.find("درج لینک من در این موضوع") != null, 5000);
        Device.click("درج لینک من در این موضوع");
        // Entering from a subject's card preselects that subject in the spinner.
        assertEquals("تفریح و سرگرمی", ((Spinner) Device.find("spinner_dasteh")).getSelectedItem());
        pickPicture();
        Bitmap shown = ((BitmapDrawable) ((ImageView) Device.find("imageview_profile")).getDrawable()).getBitmap();
        assertEquals(320, shown.getWidth());
        fill("گروه عکاسی", "https://chat.whatsapp.com/PhotoGroup77", "عکس‌های طبیعت");
        Device.click("sendlinkbtn");
        assertTrue(Device.pumpUntil(() -> Device.find("باشه") != null, 5000));
        assertTrue(Device.find("موفق") != null);

        String mine = myLinks();
        // Matches the server's JSON including its field order, so a reordering of fields fails
        // this check.
        assertTrue(mine, mine.contains("\"name\":\"گروه عکاسی\",\"description\":\"عکس‌های طبیعت\",\"link\":\"https://chat.whatsapp.com/PhotoGroup77\""));
        assertTrue(mine, mine.contains("\"subject\":\"تفریح و سرگرمی\"") && mine.contains("\"tf\":\"0\""));
        // The greedy leading .* keeps the last "id" value; with one link sent, that is this link's
        // id.
        String id = mine.replaceAll(".*\"id\":\"(\\d+)\".*", "$1");
        byte[] jpeg = ServerRequests.ask("image/" + id + ".jpg", null);
        Bitmap held = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        // The 320×240 picture is stored as 400×400, so its centre pixel sits at (200, 200).
        assertEquals(400, held.getWidth());
        assertEquals(400, held.getHeight());
        int centre = held.getPixel(200, 200);
        // Blue is the low byte and red is bits 16–23; each must be within 12 of 0xcc and 0x33 to
        // allow for JPEG loss, and green is not checked.
        assertTrue(Integer.toHexString(centre), Math.abs((centre & 0xff) - 0xcc) < 12 && Math.abs((centre >> 16 & 0xff) - 0x33) < 12);

        Device.click("باشه");
        assertEquals(main2.class, Device.current().getClass());
    }

    @Test
    public void theFormSendsNothingUntilEveryFieldThePictureAndTheLinkAreRight() throws Exception {
        Device.click("newlinklbl");
        assertEquals(0, ((Spinner) Device.find("spinner_dasteh")).getSelectedItemPosition());
        // Each send is refused by the first rule it breaks: empty fields, then no subject with the
        // same message, then no picture, then the link's form.
        Device.click("sendlinkbtn");
        assertEquals("لطفاً تمامی موارد بالا را پر کنید", toast());
        fill("گروه عکاسی", "https://chat.whatsapp.com/PhotoGroup77", "عکس‌های طبیعت");
        Device.click("sendlinkbtn");
        assertEquals("no subject", "لطفاً تمامی موارد بالا را پر کنید", toast());
        choose("متفرقه");
        Device.click("sendlinkbtn");
        assertEquals("لطفاً تصویر گروه را انتخاب کنید", toast());
        pickPicture();
        EditText link = (EditText) Device.find("et_link");
        // One link with another scheme and host, one with the right prefix and a 35-character
        // code; both reach the link check only after every other field passes.
        for (String wrong : new String[] {"http://t.me/photogroup", "https://chat.whatsapp.com/" + "x".repeat(35)}) {
            link.setText("");
            Device.type("et_link", wrong);
            Device.click("sendlinkbtn");
            assertEquals(wrong, "لینک وارد شده صحیح نمی‌باشد!", toast());
        }
        Device.pump(500);
        // None of the refused sends reached the server, and the form is still open.
        assertEquals("[]", myLinks());
        assertEquals(sendlink.class, Device.current().getClass());
    }

    @Test
    public void aPictureThatCannotBeCopiedIsNotTakenForThePicture() throws Exception {
        Device.click("newlinklbl");
        fill("گروه عکاسی", "https://chat.whatsapp.com/PhotoGroup77", "عکس‌های طبیعت");
        choose("متفرقه");
        // With the file gone the pick yields no preview, so the send asks for a picture again.
        picture.delete();
        Device.click("imageview_profile");
        Device.click("Allow");
        Device.pick(picture);
        Device.pump(500);
        assertEquals(null, ((ImageView) Device.find("imageview_profile")).getDrawable());
        Device.click("sendlinkbtn");
        assertEquals("لطفاً تصویر گروه را انتخاب کنید", toast());
    }

    @Test
    public void aLinkAlreadyStoredIsRefused() throws Exception {
        Device.click("newlinklbl");
        // This link is already in the server's default seed, so it is refused, nothing is stored
        // for this phone and the form stays open.
        fill("جوک دوباره", "https://chat.whatsapp.com/ExampleFun01", "همان گروه");
        choose("تفریح و سرگرمی");
        pickPicture();
        Device.click("sendlinkbtn");
        assertTrue(Device.pumpUntil(() -> toast().equals("این لینک قبلاً ثبت شده است!"), 5000));
        Device.pump(500);
        assertEquals("[]", myLinks());
        assertEquals(sendlink.class, Device.current().getClass());
    }
}
