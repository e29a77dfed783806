/*
 * Combines a Kotlin property getter with a no-argument function type, adding nothing.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public interface ThunkFunction
extends kotlin.reflect.KProperty.Getter,
Function0 {
}
