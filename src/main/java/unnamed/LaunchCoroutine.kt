/*
 * Collects scope into a ScopedCollector built from receiver, request and the constant 4.
 */
package unnamed

suspend fun LaunchCoroutine(
    receiver: LaunchScope,
    scope: Collectable,
    request: RequestTarget
) {
    val collector = ScopedCollector(receiver, request, 4)
    scope.collect(collector)
}
