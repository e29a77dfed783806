/*
 * Each instance holds one FlowBuilder state holder, built around a FlowBlock that is given null.
 */
package unnamed;

public final class Validator {
    public final FlowBuilder stateHolder = new FlowBuilder(new FlowBlock(null));
}
