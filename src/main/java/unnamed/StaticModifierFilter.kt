/*
 * A predicate over reflected Java elements that is true when the modifier bits of the underlying
 * java.lang.reflect member include static, as tested by Modifier.isStatic.
 */
package unnamed

import java.lang.reflect.Modifier
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaMember
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaElement as ReflectedElement

object StaticModifierFilter : Function1<ReflectedElement, Boolean> {
    override operator fun invoke(element: ReflectedElement): Boolean {
        // Throws ClassCastException for any element that is not a ReflectJavaMember.
        val member = (element as ReflectJavaMember).member.modifiers
        return Modifier.isStatic(member)
    }
}
