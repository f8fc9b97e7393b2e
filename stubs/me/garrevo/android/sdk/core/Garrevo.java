// Stand-in for the core Garrevo SDK's entry class, which the ad SDK probes by name and asks for its
// version by reflection.
package me.garrevo.android.sdk.core;

public final class Garrevo {

    private Garrevo() {
    }

    public static int getGarrevoVersion() {
        return 1;
    }
}
