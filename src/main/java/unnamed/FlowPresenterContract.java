package unnamed;

/**
 * Declares no methods; implementers only take on the type.
 */
public interface FlowPresenterContract {
}
