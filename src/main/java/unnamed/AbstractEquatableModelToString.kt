/*
 * Converts a KotlinType to text by returning its toString result.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.types.KotlinType

object AbstractEquatableModelToString : (KotlinType) -> String {

  override fun invoke(it: KotlinType): String {
    return it.toString()
  }

}
