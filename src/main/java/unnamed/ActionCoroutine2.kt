/*
 * Passes client, context and a DismissSuspendLambda over scope and request to BannerKt.runWithin.
 */
package unnamed

suspend fun ActionCoroutine2(
    client: Client,
    context: ClientContext,
    scope: Collectable,
    request: PendingRequest
) {
    BannerKt.runWithin(client, context, DismissSuspendLambda(scope, null, request))
}
