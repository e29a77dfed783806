/*
 * Creates a result from an Input, resuming the caller through the given Continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface ComponentFactory {
    Object create(Input input, Continuation continuation);
}
