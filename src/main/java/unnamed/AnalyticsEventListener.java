/*
 * Forwards measurement SDK events that have an origin and a name not on the blocked list to the
 * owner's logger, packing name, timestamp and parameters into one Bundle.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

public final class AnalyticsEventListener implements AppMeasurementSdk.OnEventListener {

    public final AnalyticsOwner owner;

    public AnalyticsEventListener(AnalyticsOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void onEvent(String origin, String name, Bundle params, long timestamp) {
        if (origin != null && !EventFilter.blockedEvents.contains(name)) {
            Bundle bundleParams = new Bundle();
            bundleParams.putString("name", name);
            bundleParams.putLong("timestampInMillis", timestamp);
            // The event's own params Bundle is nested under "params" as is, not flattened into the
            // outer Bundle.
            bundleParams.putBundle("params", params);
            this.owner.logger.log(3, bundleParams);
        }
    }
}
