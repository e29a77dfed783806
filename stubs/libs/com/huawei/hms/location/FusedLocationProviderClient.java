// Stand-in for Huawei HMS (location): not served by any registry; only the members this app calls.
package com.huawei.hms.location;

import android.os.Looper;

/** Without Huawei mobile services no location ever arrives: requests are accepted and nothing is delivered. */
public class FusedLocationProviderClient {
    public void requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
    }
}
