/*
 * Renders a classifier by its short name when it is a FunctionDescriptor, and otherwise by the
 * fully qualified name from getFqName.
 */
package unnamed

import unnamed.DescriptorPredicates.getFqName
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor

object FullyQualifiedClassifierNames: ClassifierNamePolicy {
	override fun renderClassifier(classifier: SettingsSource, renderer: NameRenderer): String =
		if (classifier is FunctionDescriptor) renderer.renderName(
			classifier.name,
			false,
		)
		else renderer.renderFqName(getFqName(classifier))
}
