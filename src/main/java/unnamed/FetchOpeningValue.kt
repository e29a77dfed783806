/*
 * Runs the given suspend function and returns its state's value.
 */
package unnamed

suspend fun fetchOpeningValue(function: suspend () -> OpeningState): Int {
    return function().value
}
