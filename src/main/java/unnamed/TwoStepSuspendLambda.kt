/*
 * Suspends on the owner's awaitFlow, then calls enableParts once it returns.
 */
package unnamed

suspend fun awaitAndEnableParts(owner: SupportFragment) = owner.run {
    awaitFlow()
    enableParts()
}
