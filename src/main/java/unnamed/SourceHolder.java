/*
 * Holder for one FlowTracker, fixed in the constructor.
 */
package unnamed;

public final class SourceHolder {
    public final FlowTracker source;

    public SourceHolder(FlowTracker source) {
        this.source = source;
    }
}
