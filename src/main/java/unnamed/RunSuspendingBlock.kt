package unnamed

/**
 * Resolves the trigger group of this response using the response's own provider.
 */
suspend fun AsyncNetworkResponse.runSuspendingBlock(
    responses: AbPushExperiment?,
) = resolveTriggerGroup(provider, responses)
