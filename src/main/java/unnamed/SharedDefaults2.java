/*
 * Singleton holding a Lazy built by LazyFactory from ValueFactory.timeoutFactory.
 */
package unnamed;

import kotlin.Lazy;

public final class SharedDefaults2 {

    public static final SharedDefaults2 INSTANCE = new SharedDefaults2();
    public static final Lazy defaultPolicy = LazyFactory.lazy(ValueFactory.timeoutFactory);
}
