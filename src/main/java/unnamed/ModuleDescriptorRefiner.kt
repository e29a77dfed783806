/*
 * Refinement callback taking a Refiner: it refines the descriptor currently held by the
 * InteractionBlocker, if there is one, and always returns null.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import kotlin.reflect.jvm.internal.impl.types.KotlinType

class ModuleDescriptorRefiner(
    val currentClassifierType: List<KotlinType>,
    equalsForRefinement: DefaultDecorator2,
    propertyClass: AnnotationConverterBuilder,
    private val descriptorProvider: InteractionBlocker,
    classifierInside: Boolean,
) : Lambda<Any?>(1), Function1<Refiner, Any?> {

    /**
     * The refiner must be a DefaultRefiner, or the cast throws ClassCastException; with no current
     * descriptor nothing is refined.
     */
    override fun invoke(kotlinTypeRefiner: Refiner): Any? {
        val descriptor = descriptorProvider.currentClassifierDescriptor
        if (descriptor != null) {
            // The default refiner gives no refined descriptor, so nothing is returned
            (kotlinTypeRefiner as DefaultRefiner).refineDescriptor(descriptor)
        }
        return null
    }
}
