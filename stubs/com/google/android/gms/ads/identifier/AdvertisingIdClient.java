// Stand-in for Google Play services' advertising id client: the ad SDK only checks that the class is
// there before it tries the Chartboost network.
package com.google.android.gms.ads.identifier;

public final class AdvertisingIdClient {

    private AdvertisingIdClient() {
    }
}
