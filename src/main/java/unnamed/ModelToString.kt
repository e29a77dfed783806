/*
 * Converts a KotlinType to text by returning its own toString result.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.types.KotlinType

object ModelToString: (KotlinType) -> String {

    override fun invoke(model: KotlinType) =
        model.toString()
}
