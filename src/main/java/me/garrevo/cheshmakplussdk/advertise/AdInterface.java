/*
 * Declares the calls a web ad page can make: it can report events, load results and clicks, ask
 * for actions or closing, and query device facts and SDK versions.
 */
package me.garrevo.cheshmakplussdk.advertise;

/**
 * The JavaScript bridge that web ad pages reach as window.Garrevo.
 */
public interface AdInterface {
    void sendEvent(String eventName, String jsonData);

    void action(String json);

    void alert(String text);

    void close();

    void onAdLoaded(String adInfoJson);

    void onAdFailedToLoad();

    void loadInParallel(String jsonArray);

    boolean isPackageInstalled(String packageName);

    String getCarrierName();

    boolean isLandscape();

    int getGarrevoPlusVersion();

    int getGarrevoVersion();

    void clicked(String adInfoJson);
}
