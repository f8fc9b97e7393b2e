/*
 * Static helpers for device identity, app version and free storage on the data partition. The
 * android id is accepted only if present, at least 15 characters long and not equal to one
 * specific excluded value. Otherwise getDeviceId returns a fresh random UUID, so callers needing a
 * stable id must store its result. Lookup errors are caught and replaced by defaults.
 */
package me.garrevo.cheshmakplussdk.eventlib.core.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;

import java.io.File;
import java.util.UUID;
import java.util.WeakHashMap;

public final class DeviceUtils {
    /**
     * Updated only by updateStorageFlag; it starts true, so it reads as enough storage before any
     * check.
     */
    public static boolean hasEnoughStorage = true;

    public static String getDeviceId(final Context context) {
        // Returned unchanged if the settings lookup throws.
        String androidId = "";
        try {
            androidId = Settings.Secure.getString(context.getContentResolver(), "android_id");
            if (androidId == null || androidId.equals("9774d56d682e549c") || androidId.length() < 15) {
                // A new UUID on every such call, so two calls on the same device differ.
                androidId = UUID.randomUUID().toString();
            }
        } catch (Exception e) {
        }
        return androidId;
    }

    public static boolean hasValidAndroidId(final Context context) {
        boolean valid = false;
        try {
            String androidId = Settings.Secure.getString(context.getContentResolver(), "android_id");
            if (androidId != null && !androidId.equals("9774d56d682e549c") && androidId.length() >= 15) {
                valid = true;
            }
        } catch (Exception e) {
        }
        return valid;
    }

    public static int getVersionCode(final Context context) {
        // Stays 0 if the package is not found.
        int versionCode = 0;
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo info = pm.getPackageInfo(context.getPackageName(), 0);
            versionCode = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
        }

        return versionCode;
    }

    public static void updateStorageFlag() {
        try {
            // The threshold is 1024 KB. Because getFreeSpaceKb returns exactly 1024 on failure, an
            // error keeps the flag true.
            hasEnoughStorage = (1024 <= getFreeSpaceKb());
            String.valueOf(hasEnoughStorage);
        } catch (Exception e) {
        }
    }

    private static long getFreeSpaceKb() {
        long freeSpaceKb = 1024L;

        try {
            File path = Environment.getDataDirectory();
            StatFs stat = new StatFs(path.getPath());
            long blockSize, availableBlocks;
            // The long getters exist from API 18; older releases use the int ones.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                blockSize = stat.getBlockSizeLong();
                availableBlocks = stat.getAvailableBlocksLong();
            } else {
                blockSize = stat.getBlockSize();
                availableBlocks = stat.getAvailableBlocks();
            }
            // Bytes converted to KB; for example, 200 free blocks of 4096 bytes give 800 KB, below
            // the 1024 threshold.
            freeSpaceKb = (availableBlocks * blockSize) / 1024;
        } catch (Exception e) {
            new WeakHashMap<>();
        }

        return freeSpaceKb;
    }
}
