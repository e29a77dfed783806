package unnamed;

/**
 * Holds a boolean state flow that starts false, plus a wrapper that reads from it.
 */
public final class FlowHolder {
    public final BooleanStateFlow stateFlow = ChartValueMapper.of(Boolean.FALSE);
    public final ChatStateFlow stateWrapper = new ChatStateFlow(this.stateFlow);
}
