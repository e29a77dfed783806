/*
 * The label joins the declared method names, sorted by name, with no separator: methods b and a
 * give "<init>(ab)V".
 */
package unnamed

import java.lang.reflect.Method

class ClassMethodsRenderer(jClass: Class<*>) : FlowFactory() {
    val methods: List<Method> = jClass.declaredMethods.sortedBy { it.name }

    override fun getLabel(): String =
        methods.joinToString("", "<init>(", ")V", transform = Method::getName)
}
