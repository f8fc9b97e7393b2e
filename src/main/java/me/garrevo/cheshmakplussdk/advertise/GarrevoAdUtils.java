/*
 * Shared helpers for the ad code. A lazily created singleton holds the interstitial and rewarded
 * callbacks, and each Chartboost delegate it creates reads them when events arrive. Static helpers
 * check for the host SDK by reflection, make random numbers and timestamps, build log pairs, look
 * up device and network facts by string key, and turn events into JSON text. Most helpers catch
 * exceptions and return a default instead, such as true, 0, an empty string, false or a partly
 * filled object.
 */
package me.garrevo.cheshmakplussdk.advertise;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Pair;

import com.chartboost.sdk.ChartboostDelegate;

import java.lang.reflect.Method;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import me.garrevo.cheshmakplussdk.core.GarrevoPlus;
import me.garrevo.cheshmakplussdk.core.PlusPreferences;
import me.garrevo.cheshmakplussdk.core.RemoteConfig;
import me.garrevo.cheshmakplussdk.eventlib.core.model.EventModel;

public class GarrevoAdUtils {

    /**
     * Created on the first getInstance call and then kept for the life of the process.
     */
    private static GarrevoAdUtils instance = null;
    /**
     * Holds the last interstitial callback passed to createChartboostDelegate. Every
     * ChartboostAdDelegate reads it through its helper reference.
     */
    InterstitialCallback interstitialCallback;
    RewardedCallback rewardedCallback;


    public static GarrevoAdUtils getInstance() {
        if (instance == null)
            instance = new GarrevoAdUtils();
        return instance;
    }

    private GarrevoAdUtils() {

    }

    /**
     * Stores the callback in each field whose type it matches, so an object that implements both
     * interfaces fills both. A null callback, or one of neither type, leaves the fields as they
     * were.
     */
    public final ChartboostDelegate createChartboostDelegate(Object callback, AdEventListener adEventListener, long requestTime) {
        if (callback != null) {
            if (callback instanceof InterstitialCallback)
                this.interstitialCallback = (InterstitialCallback) callback;
            if (callback instanceof RewardedCallback)
                this.rewardedCallback = (RewardedCallback) callback;
        }

        return new ChartboostAdDelegate(this, adEventListener, requestTime);
    }


    /**
     * Calls a static no-argument isBackground on the host SDK class by reflection. Any failure,
     * including a missing class, reports the app as in background, and callers then refuse to load
     * ads.
     */
    public static boolean isAppInBackground() {
        try {
            final Class<?> checkClass = Class.forName("me.garrevo.android.sdk.core.utils.CheckBackgroundPlus");

            final Method method = checkClass.getDeclaredMethod("isBackground");
            final Object result = method.invoke(null);

            // A null result fails to unbox with a NullPointerException, which the general catch
            // turns into true.
            return (Boolean) result;

        } catch (final ClassNotFoundException e) {
            return true;
        } catch (final Exception e) {
            return true;
        }

    }

    /**
     * Reads the host SDK version by reflection. It gives 0 when the class is missing or the call
     * fails.
     */
    public static int getSdkVersion() {
        try {
            final Class<?> garrevoClass = Class.forName("me.garrevo.android.sdk.core.Garrevo");

            final Method method = garrevoClass.getDeclaredMethod("getGarrevoVersion");
            final Object result = method.invoke(null);

            return (int) result;

        } catch (final ClassNotFoundException e) {
            return 0;
        } catch (final Exception e) {
            return 0;
        }

    }

    /**
     * Returns a value from 0 to max - 1. For a max of zero or less, nextInt throws and the catch
     * gives 0; for example, randomInt(0) returns 0.
     */
    public static int randomInt(int max) {
        int result = 0;
        try {
            Random random = new Random();
            result = random.nextInt(max);
        } catch (Throwable ignore) {

        }

        return result;
    }

    /**
     * Returns a value that is at least 0.0 and less than 1.0.
     */
    public static double randomDouble() {
        double result = 0.0;
        try {
            Random random = new Random();
            result = random.nextDouble();
        } catch (Throwable ignore) {

        }

        return result;
    }

    public static long currentTimeMillis() {
        // Passing the value through a Date gives back the same epoch milliseconds.
        return new Date(System.currentTimeMillis()).getTime();
    }


    /**
     * Only two keys change a Throwable value: "ExceptionMessage" stores its message and
     * "ExceptionStackTrace" stores its full stack trace text. Other values pass through unchanged.
     * The key must not be null, because equals is called on it.
     */
    public static Pair toLogPair(Object key, Object value) {

        Object temp = key.equals("ExceptionMessage") && value instanceof Throwable ? ((Throwable) value).getMessage() : value;

        temp = key.equals("ExceptionStackTrace") && temp instanceof Throwable ? Log.getStackTraceString((Throwable) temp) : temp;

        return new Pair(key, temp);
    }

    public static void flushPendingEvents() {
        if (PlusPreferences.peekInstance() != null) {
            if (RemoteConfig.getInstance().isLogEnabled()) {

            }
        }
    }

    /**
     * Runs the task on the shared AsyncTask thread pool, so it can run alongside other tasks
     * instead of waiting in the serial default executor. Returns the same task so the caller can
     * keep it or cancel it.
     */
    public static AsyncTask executeOnThreadPool(AsyncTask asyncTask, Object... params) {
        asyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
        return asyncTask;
    }

    /**
     * Maps a key name to a build, telephony, display or settings value. The return type depends on
     * the key (String, Integer or Float), and an unknown key returns null. Telephony keys use the
     * service without a null check.
     */
    public static Object getDeviceInfo(Context context, String key) {
        final DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        final Configuration configuration = context.getResources().getConfiguration();

        switch (key) {
            case "BOARD":
                return Build.BOARD;
            case "BRAND":
                return Build.BRAND;
            case "BOOTLDR":
                return Build.BOOTLOADER;
            case "CPU_ABI":
                return Build.CPU_ABI;
            case "CPU_ABI2":
                return Build.CPU_ABI2;
            case "DEVICE":
                return Build.DEVICE;
            case "DISPLAY":
                return Build.DISPLAY;
            case "FINGERPRINT":
                return Build.FINGERPRINT;
            case "HARDWARE":
                return Build.HARDWARE;
            case "HOST":
                return Build.HOST;
            case "ID":
                return Build.ID;
            case "MANUFACTURER":
                return Build.MANUFACTURER;
            case "MODEL":
                return Build.MODEL;
            case "PRODUCT":
                return Build.PRODUCT;
            case "RADIO":
                // Before API 14 this reads the Build.RADIO field; from API 14 on it calls
                // getRadioVersion.
                return Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH ? Build.RADIO : Build.getRadioVersion();
            case "SERIAL":
                return Build.SERIAL;
            case "TAGS":
                return Build.TAGS;
            case "TIME":
                // The millisecond clock is formatted as a double, so it comes out in exponent
                // form; for example, 1500000000000 becomes "1.5E12".
                return (Double.toString(System.currentTimeMillis()));
            case "TIME_ENGINEER_BUILD":
                return String.valueOf(Build.TIME);
            case "TYPE":
                return Build.TYPE;
            case "USER":
                return Build.USER;
            case "ANDROID_ID":
                return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            case "ANDROID":
                return Build.VERSION.SDK_INT;
            case "ANDROID_VERSION":
                return Build.VERSION.RELEASE;
            case "PACKAGE_NAME":
                return context.getPackageName();
            case "NETWORK_OPERATOR":
                return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getNetworkOperator();
            case "NETWORK_OPERATOR_NAME":
                return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getNetworkOperatorName();
            case "DATA_CONNECTIVITY":
                // "1" means mobile data is connected.
                if (((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDataState() == TelephonyManager.DATA_CONNECTED) {
                    return "1";
                } else {
                    return "0";
                }
            case "LANGUAGE":
                return Locale.getDefault().getLanguage();
            case "LIBRARY_NAME":
                return "Android";
            case "DISPLAY_DENSITY":
                return displayMetrics.density;
            case "DISPLAY_DENSITY_DPI":
                return displayMetrics.densityDpi;
            case "DISPLAY_HEIGHT_PIXELS":
                return displayMetrics.heightPixels;
            case "DISPLAY_SCALED_DENSITY":
                return String.valueOf(displayMetrics.scaledDensity);
            case "DISPLAY_WIDTH_PIXELS":
                return displayMetrics.widthPixels;
            case "DISPLAY_X_DPI":
                return String.valueOf(displayMetrics.xdpi);
            case "DISPLAY_Y_DPI":
                return String.valueOf(displayMetrics.ydpi);
            case "SCREEN_ORIENTATION":
                // Any orientation other than portrait, including undefined, is reported as
                // "landscape".
                return configuration.orientation == Configuration.ORIENTATION_PORTRAIT ? "portrait" : "landscape";
            case "TELEPHONY_CALL_STATE":
                // String.valueOf turns a null telephony result into the text "null", unlike the
                // plain NETWORK_OPERATOR keys, which return the raw value.
                return String.valueOf(((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getCallState());
            case "TELEPHONY_PHONE_TYPE":
                return String.valueOf(((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getPhoneType());
            case "TELEPHONY_COUNTRY_ISO":
                return String.valueOf(((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getNetworkCountryIso());
            case "TELEPHONY_SIM_OPERATOR":
                return String.valueOf(((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSimOperator());
            case "TELEPHONY_SIM_OPERATOR_NAME":
                return String.valueOf(((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSimOperatorName());
            case "TELEPHONY_NETWORK_OPERATOR":
                return String.valueOf(((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getNetworkOperator());
            case "TELEPHONY_NETWORK_OPERATOR_NAME":
                return String.valueOf(((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getNetworkOperatorName());
            case "DPI":
                // Gives the same value as DISPLAY_DENSITY_DPI.
                return displayMetrics.densityDpi;
            case "NETWORK_CLASS":
                return getNetworkClass(context);
            case "CHES_PLUS_SDK_VERSION":
                return GarrevoPlus.getGarrevoPlusVersionNumber();
            case "CHES_SDK_VERSION":
                return getSdkVersion();

        }
        return null;
    }

    /**
     * Gets the network class.
     *
     * @return the network class
     */
    private static String getNetworkClass(Context ctx) {
        try {

            String networkClass = "";

            int networkType = ((TelephonyManager) ctx.getSystemService(
                    Context.TELEPHONY_SERVICE)).getNetworkType();

            // Cellular types map to 2G, 3G or 4G. UNKNOWN falls back to the active connection. Any
            // other type, or any exception, gives an empty string.
            switch (networkType) {

                case TelephonyManager.NETWORK_TYPE_1xRTT:
                case TelephonyManager.NETWORK_TYPE_CDMA:
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_GPRS:
                case TelephonyManager.NETWORK_TYPE_IDEN:
                    networkClass = "2G";
                    break;

                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                case TelephonyManager.NETWORK_TYPE_HSPA:
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                case TelephonyManager.NETWORK_TYPE_UMTS:
                    networkClass = "3G";
                    break;

                case TelephonyManager.NETWORK_TYPE_LTE:
                    networkClass = "4G";
                    break;

                case TelephonyManager.NETWORK_TYPE_UNKNOWN:
                    ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo networkInfo = null;
                    if (cm != null)
                        networkInfo = cm.getActiveNetworkInfo();
                    // The connection must be both available and connected; otherwise, or when
                    // there is no active network, the result is "not_connected".
                    if (networkInfo != null && networkInfo.isAvailable() && networkInfo.isConnected()) {
                        int connectionType = networkInfo.getType();
                        switch (connectionType) {
                            case ConnectivityManager.TYPE_WIFI:
                                networkClass = "wifi";
                                break;

                            case ConnectivityManager.TYPE_WIMAX:
                                networkClass = "wimax";
                                break;

                            // Connected networks that are neither Wi-Fi nor WiMAX, such as
                            // Ethernet, are reported as "unknown".
                            default:
                                networkClass = "unknown";
                                break;
                        }
                    } else {
                        networkClass = "not_connected";
                    }
                    break;

                default:
                    networkClass = "";
                    break;
            }

            return networkClass;
        } catch (Exception e) {
            return "";
        }
    }


    /**
     * Returns true only if the class can be loaded. Class.forName also initializes it.
     */
    public static boolean isClassAvailable(String className) {
        try {
            Class.forName(className);

            return true;

        } catch (ClassNotFoundException e) {
            return false;

        } catch (Exception e) {
            return false;

        }

    }

    public static boolean isGarrevoAvailable() {
        try {
            Class.forName("me.garrevo.android.sdk.core.Garrevo");
            return true;

        } catch (ClassNotFoundException e) {
            return false;

        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Returns the install time in epoch milliseconds, or 0 if the package is not found.
     */
    public static long getFirstInstallTime(Context ctx) {
        try {
            return ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 0;
        }
    }


    /**
     * Keys must be Strings. The first exception, such as a key of another type, ends the loop and
     * keeps the pairs already added. A repeated key keeps the later value.
     */
    private static JSONObject pairsToJson(Pair... pairs) {

        JSONObject data = new JSONObject();

        try {
            for (Pair pair : pairs) {
                data.put((String) pair.first, pair.second);
            }

        } catch (Exception e) {
        }
        return data;
    }

    /**
     * Parses each event's stored JSON and collects the results in an array. A null list gives
     * "[]", and any parse failure gives an empty string instead of a partial array.
     */
    public static String eventsToJsonString(List<EventModel> events) {

        try {
            JSONArray jsonArray = new JSONArray();
            if (events != null)
                for (EventModel event : events) {
                    jsonArray.put(new JSONObject(event.getJson()));
                }
            return jsonArray.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Ids are stored as strings, so duplicates collapse into one. A null list throws inside the
     * try, and the result is an empty set.
     */
    public static Set eventsToIdSet(List<EventModel> events) {

        Set ids = new HashSet();

        try {
            for (EventModel event : events) {
                ids.add(String.valueOf(event.getId()));
            }
        } catch (Exception e) {

        }
        return ids;
    }

    /**
     * Event envelope keys: id, nm (name), d (payload, omitted when pairs is null), t (timestamp),
     * pv (category), tp (action). A JSON failure returns whatever keys were added before it.
     */
    public static String buildEventJsonWithPairs(String eventName, String category, String action, Pair... pairs) {

        JSONObject data = new JSONObject();

        try {

            data.put("id", UnityAdsState.nextId());
            data.put("nm", eventName);

            if (pairs != null)
                data.put("d", pairsToJson(pairs));

            data.put("t", UnityAdsState.timestamp());

            data.put("pv", category);
            data.put("tp", action);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return data.toString();
    }

    /**
     * Builds the same envelope as buildEventJsonWithPairs, except the payload is a ready-made
     * JSONObject rather than pairs.
     */
    public static String buildEventJsonWithObject(String eventName, String category, String action, JSONObject jsonObject) {

        JSONObject data = new JSONObject();

        try {

            data.put("id", UnityAdsState.nextId());
            data.put("nm", eventName);
            data.put("d", jsonObject);
            data.put("t", UnityAdsState.timestamp());

            data.put("pv", category);
            data.put("tp", action);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return data.toString();
    }

    /**
     * Returns true if the text parses as an object or, failing that, as an array. Null, or text
     * that is neither, returns false. For example, "[1,2]" fails the object parse and then passes
     * the array parse.
     */
    public static boolean isValidJson(String json) {
        try {
            if (json != null) {
                try {
                    new JSONObject(json);


                } catch (JSONException ex) {
                    // Only an exception from this array parse reaches the outer catch and returns
                    // false.
                    new JSONArray(json);

                }
                return true;
            }
            return false;

        } catch (JSONException ex) {

            return false;
        }
    }
}
