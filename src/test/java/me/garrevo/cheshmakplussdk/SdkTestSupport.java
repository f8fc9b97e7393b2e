package me.garrevo.cheshmakplussdk;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;

import java.util.function.BooleanSupplier;

import me.garrevo.cheshmakplussdk.core.GarrevoPlus;
import me.garrevo.cheshmakplussdk.core.PlusPreferences;
import me.garrevo.cheshmakplussdk.eventlib.EventTracker;
import me.garrevo.cheshmakplussdk.eventlib.core.common.Preferences;
import me.garrevo.cheshmakplussdk.eventlib.core.db.EventDatabase;

import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowStatFs;

import standin.adserver.AdServer;

/** A fresh install on a device with free space, and the SDK's server stand-in. */
abstract class SdkTestSupport {
    AdServer server;

    void freshInstall() throws Exception {
        // The SDK's singletons outlive a test in Robolectric's sandbox; a fresh install has none.
        Object[][] singletons = {{GarrevoPlus.class, "contextInstance"}, {PlusPreferences.class, "instance"},
                {Preferences.class, "instance"}, {EventTracker.class, "tracker"}, {EventDatabase.class, "database"}};
        for (Object[] singleton : singletons) {
            java.lang.reflect.Field field = ((Class<?>) singleton[0]).getDeclaredField((String) singleton[1]);
            field.setAccessible(true);
            field.set(null, null);
        }
        setFreeBlocks(262144);
        // AsyncTasks run at once on the calling thread; their results still wait for the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        server = AdServer.start(0, null);
    }

    /** Free space in blocks of 4 KB on the data partition. */
    static void setFreeBlocks(int blocks) {
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 262144, blocks, blocks);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void waitUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
            idle();
        }
    }
}
