/*
 * Final FlowEmitter subclass that adds nothing, so it behaves exactly as FlowEmitter does.
 */
package unnamed;

public final class EmptyContainer extends FlowEmitter {
}
