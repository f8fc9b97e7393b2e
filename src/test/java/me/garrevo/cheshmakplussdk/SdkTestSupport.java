package me.garrevo.cheshmakplussdk;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Environment;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.function.BooleanSupplier;

import me.garrevo.cheshmakplussdk.core.GarrevoPlus;
import me.garrevo.cheshmakplussdk.core.PlusPreferences;
import me.garrevo.cheshmakplussdk.eventlib.EventTracker;
import me.garrevo.cheshmakplussdk.eventlib.core.common.Preferences;
import me.garrevo.cheshmakplussdk.eventlib.core.db.EventDatabase;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowStatFs;

import standin.adserver.AdServer;

/** A fresh install on a device with free space, and the SDK's server stand-in. */
abstract class SdkTestSupport {
    private static final String[] RESTARTED = {"me.garrevo.cheshmakplussdk.advertise.AdManager",
            "me.garrevo.cheshmakplussdk.advertise.GarrevoAdUtils", "me.garrevo.cheshmakplussdk.advertise.ClockUtils",
            "me.garrevo.cheshmakplussdk.advertise.IronSourceAd", "me.garrevo.cheshmakplussdk.core.RefreshAds",
            "com.unity3d.ads.UnityAds", "com.unity3d.services.banners.UnityBanners", "com.chartboost.sdk.Chartboost",
            "com.ironsource.mediationsdk.IronSource"};
    AdServer server;

    void freshInstall() throws Exception {
        freshInstall(null);
    }

    /** A fresh install, its ad server answering from the given data file (null: the default one). */
    void freshInstall(Path adServerData) throws Exception {
        // The SDK's singletons outlive a test in Robolectric's sandbox; a fresh install has none.
        Object[][] singletons = {{GarrevoPlus.class, "contextInstance"}, {PlusPreferences.class, "instance"},
                {Preferences.class, "instance"}, {EventTracker.class, "tracker"}, {EventDatabase.class, "database"}};
        for (Object[] singleton : singletons) {
            java.lang.reflect.Field field = ((Class<?>) singleton[0]).getDeclaredField((String) singleton[1]);
            field.setAccessible(true);
            field.set(null, null);
        }
        // So do the SDK's records that it started each ad network, and the networks' own SDKs.
        for (String name : RESTARTED) {
            for (Field field : Class.forName(name).getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) continue;
                field.setAccessible(true);
                Object value = field.get(null);
                if (value instanceof HashSet || value instanceof ArrayList) {
                    ((Collection<?>) value).clear();
                } else if (!Modifier.isFinal(field.getModifiers())) {
                    field.set(null, field.getType() == boolean.class ? false : null);
                }
            }
        }
        // nor any data, when a test installs again
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("garrevo_storage_preference", Context.MODE_PRIVATE).edit().clear().commit();
        app.deleteDatabase("garrevo_events.db");
        setFreeBlocks(262144);
        // AsyncTasks run at once on the calling thread; their results still wait for the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        server = AdServer.start(0, adServerData);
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
