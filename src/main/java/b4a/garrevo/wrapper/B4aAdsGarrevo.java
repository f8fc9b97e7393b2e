package b4a.garrevo.wrapper;

import anywheresoftware.b4a.BA;
import me.garrevo.cheshmakplussdk.core.GarrevoPlus;

/**
 * The ad SDK as a B4A object: creating it initialises the SDK for the application, before the first ad.
 */
public class B4aAdsGarrevo {
    /**
     * This uses the application context, so no activity is needed.
     */
    public B4aAdsGarrevo() {
        GarrevoPlus.with(BA.applicationContext);
    }
}
