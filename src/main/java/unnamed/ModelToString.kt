package unnamed

import kotlin.reflect.jvm.internal.impl.types.KotlinType as AbstractEquatableModel

/**
 * Lets a model's own toString be passed wherever a function value is expected.
 */
object ModelToString: (AbstractEquatableModel) -> String {

    override fun invoke(model: AbstractEquatableModel) =
        model.toString()
}
