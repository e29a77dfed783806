/*
 * Function type that takes three arguments and returns one result.
 */
package unnamed;

import kotlin.jvm.internal.FunctionBase;

public interface TriFunction extends FunctionBase {
    Object invoke(Object obj, Object obj2, Object obj3);
}
