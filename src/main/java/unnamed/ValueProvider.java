/*
 * Property reference that also acts as a no-argument function, providing a thunk function.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public interface ValueProvider extends PropertyReference, Function0 {
    ThunkFunction provide();
}
