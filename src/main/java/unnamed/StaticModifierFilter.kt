package unnamed

import java.lang.reflect.Modifier
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaMember as JavaReflectedMember
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaElement as ReflectedElement

object StaticModifierFilter : Function1<ReflectedElement, Boolean> {
    override operator fun invoke(element: ReflectedElement): Boolean {
        // Throws ClassCastException for any element that is not a JavaReflectedMember.
        val member = (element as JavaReflectedMember).member.modifiers
        return Modifier.isStatic(member)
    }
}
