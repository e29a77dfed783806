package unnamed

import kotlin.reflect.jvm.internal.impl.types.KotlinType as AbstractEquatableModel

/**
 * A single shared instance that maps any model to its own toString output.
 */
object AbstractEquatableModelToString : (AbstractEquatableModel) -> String {

  override fun invoke(it: AbstractEquatableModel): String {
    return it.toString()
  }

}
