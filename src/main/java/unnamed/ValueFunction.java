/*
 * Subtype of Kotlin's one-argument function type that adds no methods.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public interface ValueFunction extends Function1 {}
