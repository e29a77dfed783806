/*
 * Builds the display name of a classifier: function descriptors are rendered by the given renderer
 * as one name, while anything else gets its name joined with the names of the classes that enclose
 * it.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor

object ClassifierNameRenderer : TypeNameRenderer {

    override fun render(classifier: SettingsSource, renderer: NameRenderer): String =
            when (classifier) {
                is FunctionDescriptor -> renderer.renderName(classifier.name, false)
                else -> mutableListOf<DeclarationName>().apply {
                    var declaration: Declaration? = classifier
                    // Walks outward from the classifier, adding its own name first and then each
                    // enclosing class, and stops at the first container that is not a class
                    // declaration, which is not added; for Inner nested in Outer, the list [Inner,
                    // Outer] is reversed to Outer then Inner before joining.
                    do {
                        add(declaration!!.name)
                        declaration = declaration.getContainer()
                    } while (declaration is ClassDeclaration)
                }.asReversed().join()
            }
}
