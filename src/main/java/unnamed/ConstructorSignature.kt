/*
 * Builds a constructor descriptor by joining each parameter type's signature, with no separator,
 * between "<init>(" and ")V".
 */
package unnamed

import java.lang.reflect.Constructor

internal class ConstructorSignature(val constructor: Constructor<*>) : FlowFactory() {
  override val signature: String get() = run {
    val params = constructor.parameterTypes.joinToString("", "<init>(", ")V") {
      it.signature
    }
    params
  }
}
