/*
 * View event carrying a long duration and a double scale.
 */
package unnamed;

public final class ViewEventFive extends ViewEvent {

    public final long durationMillis;
    public final double scale;

    public ViewEventFive(long time, double value) {
        this.durationMillis = time;
        this.scale = value;
    }
}
