package ir.rendator.linkdoni;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.device.Device;

/** main2, the home screen, as a person uses it on a phone with the app's server behind its network. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    @Before
    public void setUp() throws Exception {
        Device.startServers(null);
        Device.setUp(null);
        Device.launch();
    }

    @After
    public void tearDown() {
        Device.stopServers();
    }

    /** Cards in a home list, the add-card included. */
    private static int cards(String list) {
        return ((ViewGroup) ((HorizontalScrollView) Device.find(list)).getChildAt(0)).getChildCount();
    }

    /** Accepts the privacy notice and confirms the announcement, which cover the home screen at first. */
    private static void pastTheNotices() {
        Device.click("قبول");
        Device.click("checkbox1");
        Device.click("et_btn");
    }

    @Test
    public void theHomeScreenFillsItsListsFromTheServer() {
        pastTheNotices();
        assertTrue(Device.pumpUntil(() -> cards("allhscroll") == 12 && cards("othershscroll") == 4, 5000));
        assertEquals(4, cards("sargarmihscroll"));
        assertNotNull(Device.find("سرگرمی ویژه"));
    }

    @Test
    public void aCardOpensItsLink() {
        pastTheNotices();
        Device.pumpUntil(() -> Device.find("جوک و خنده") != null, 5000);
        Device.click("جوک و خنده");
        assertEquals("https://chat.whatsapp.com/ExampleFun01", Device.lastIntent().getDataString());
    }
}
