package me.garrevo.cheshmakplussdk;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Environment;
import android.os.Looper;

import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowStatFs;

import standin.adserver.AdServer;
import standin.device.Device;

/** A fresh install on a device with free space, and the SDK's server stand-in. */
abstract class SdkTestSupport {
    AdServer server;

    void freshInstall() throws Exception {
        freshInstall(null);
    }

    /** A fresh install, its ad server answering from the given data file (null: the default one). */
    void freshInstall(Path adServerData) throws Exception {
        // The SDK's singletons and its records of the networks it started, and the networks' own SDKs, outlive a
        // test in Robolectric's sandbox; a fresh install has none, as on a new phone
        Device.resetApp();
        // nor any data, when a test installs again
        Context app = RuntimeEnvironment.getApplication();
        // commit writes at once, so the SDK never reads the old values.
        app.getSharedPreferences("garrevo_storage_preference", Context.MODE_PRIVATE).edit().clear().commit();
        app.deleteDatabase("garrevo_events.db");
        // 262144 free blocks of 4 KB is 1 GB, the whole partition free.
        setFreeBlocks(262144);
        // AsyncTasks run at once on the calling thread; their results still wait for the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Port 0 picks a free port, so each install gets its own server.
        server = AdServer.start(0, adServerData);
    }

    /** Free space in blocks of 4 KB on the data partition. */
    static void setFreeBlocks(int blocks) {
        // The partition has 262144 blocks, and blocks of them are both free and available.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 262144, blocks, blocks);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // Gives up after 10 s.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
            // Results posted from other threads run only when the main looper is idled, so it is
            // idled between checks.
            idle();
        }
    }
}
