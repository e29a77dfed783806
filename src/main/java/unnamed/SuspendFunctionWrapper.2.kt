/*
 * Awaits the suspending factory and returns its AccountMode's value.
 */
package unnamed

suspend fun awaitValue(create: suspend () -> AccountMode): Int = create().value
