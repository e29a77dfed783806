/*
 * Suspending predicate returning the inverse of the Boolean computed from the holder's flow
 * source.
 */
package unnamed

class NegatedSuspendLambda(
    private val holder: SourceHolder,
) : suspend () -> Boolean {
    override suspend fun invoke(): Boolean {
        val currentValue: Boolean = e21EcIDgX76sesvpkJDwt7F2.z7Ds3a2AWmIRFkdyssHg8xURmE(holder.source.flowSource())
        return !currentValue
    }
}
