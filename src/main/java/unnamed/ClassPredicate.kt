/*
 * Matches classes whose simple name is empty, such as anonymous classes.
 */
package unnamed

object ClassPredicate : (Class<*>) -> Boolean {
    override fun invoke(x: Class<*>) = x.simpleName.isEmpty()
}
