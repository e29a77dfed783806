/*
 * Function object that returns an array class's element type, or null for non-array classes.
 */
package unnamed

object ComponentTypeGetter : (Class<*>) -> Class<*>? {

    override fun invoke(p1: Class<*>): Class<*>? = p1.componentType

}
