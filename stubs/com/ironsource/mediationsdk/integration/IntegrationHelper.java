// Stand-in for the IronSource mediation SDK: ad networks are not rebuilt here; this lets the ad SDK's code run.
package com.ironsource.mediationsdk.integration;

import android.app.Activity;

/** The integration check; the stand-in has no adapters to check. */
public final class IntegrationHelper {
    private IntegrationHelper() {
    }

    public static void validateIntegration(Activity activity) {
    }
}
