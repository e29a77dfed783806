/*
 * Holds the latest sensor sample for x, y and z as state flows, plus a timestamp flow. The
 * timestamp flow is also exposed read-only through a view object. Plain last* fields mirror the
 * same values.
 */
package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class SensorSmoothingState implements SensorState {

    public final MutableStateFlow timestampFlow = FlowFactory.create(-1L);
    public final ReadOnlyValueFlow timestampView = new ReadOnlyValueFlow(timestampFlow);
    public final MutableStateFlow xFlow;
    public final MutableStateFlow yFlow;
    public final MutableStateFlow zFlow;
    public long lastTimestamp;
    public float lastX;
    public float lastY;
    public float lastZ;

    public SensorSmoothingState() {
        // The flows and the last* fields all start at NaN, and the timestamps at -1, so both
        // copies agree before the first sample is stored.
        Float notANumber = Float.NaN;
        xFlow = FlowFactory.create(notANumber);
        yFlow = FlowFactory.create(notANumber);
        zFlow = FlowFactory.create(notANumber);
        lastTimestamp = -1L;
        lastX = Float.NaN;
        lastY = Float.NaN;
        lastZ = Float.NaN;
    }
}
