package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Holds a Boolean state flow created from false, with a ChatStateFlow wrapper over it.
 */
public final class FlowHolder {
    public final MutableStateFlow stateFlow = ChartValueMapper.of(Boolean.FALSE);
    public final ChatStateFlow stateWrapper = new ChatStateFlow(this.stateFlow);
}
