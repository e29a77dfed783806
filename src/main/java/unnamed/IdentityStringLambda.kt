/*
 * Singleton string function that returns its input unchanged.
 */
package unnamed

private object IdentityStringLambda : (String) -> String {
    override fun invoke(line: String): String = line
}
