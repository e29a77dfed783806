package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Base holder of a mutable state flow created from null and a ChatStateFlow wrapper over it.
 */
public abstract class FlowEmitter {
    public final MutableStateFlow flow = ChartValueMapper.of(null);
    public final ChatStateFlow flowWrapper = new ChatStateFlow(this.flow);

    public final void emit(Object value) {
        // Replaces the flow's current value.
        this.flow.setValue(value);
    }
}
