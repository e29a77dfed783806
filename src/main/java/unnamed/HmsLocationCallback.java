/*
 * Asks the Huawei fused location client for periodic location updates as soon as the object is
 * constructed, and receives the results itself as the LocationCallback. The update interval
 * depends on a flag returned by a OneSignal call. The request is logged at debug level, and
 * updates are delivered on a looper obtained from another OneSignal call.
 */
package unnamed;

import android.os.Looper;

import com.huawei.hms.location.FusedLocationProviderClient;
import com.huawei.hms.location.LocationCallback;
import com.huawei.hms.location.LocationRequest;

public final class HmsLocationCallback extends LocationCallback {
    public final FusedLocationProviderClient locationClient;

    public HmsLocationCallback(FusedLocationProviderClient locationClient) {
        this.locationClient = locationClient;
        this.startLocationUpdates();
    }

    public final void startLocationUpdates() {
        // Intervals are in milliseconds: 570000 (9.5 minutes) by default, or 270000 (4.5 minutes)
        // when the flag is true.
        long interval = 570000L;
        boolean useShortInterval = com.onesignal.hLUgL0it0vwG4LXqz.TC7R5KhnwsRgRXdBnY1Wc9Om6e();
        if (useShortInterval) {
            interval = 270000L;
        }

        // The fastest and normal intervals are equal, and the maximum wait is 1.5 times the
        // interval, for example 855000 ms for 570000 or 405000 ms for 270000.
        LocationRequest request = LocationRequest.create().setFastestInterval(interval).setInterval(interval).setMaxWaitTime((long) (interval * 1.5D)).setPriority(102);
        String message = "HMSLocationController Huawei LocationServices requestLocationUpdates!";
        com.onesignal.hLUgL0it0vwG4LXqz.qtsySDbD5lyww7gYP1pQ60q(LogLevel.DEBUG, message);

        Looper looper = com.onesignal.RZON8ipdR3WZBpRAixk.Iu5vW6B6JonEa7HWl3aUwr().getLooper();
        this.locationClient.requestLocationUpdates(request, this, looper);
    }
}
