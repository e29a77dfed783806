package unnamed

/**
 * Waits for the loss limit use case, then replaces the app data's identity with one
 * carrying [key] and marks the change as updated.
 */
internal suspend fun TradingFieldHolder.updateFieldValue(key: String) {
    // Suspends until the loss limit use case completes, so the identity is replaced only after
    // that work has finished.
    lossLimitUseCase.awaitCompletion()
    val appData = session().appData
    val holder = FieldUpdateHolder(appData.identity, appData)
    holder.key = key
    // The new identity pairs the holder's id with the same key that was just set on it.
    val identity = FieldIdentity(holder.id, key)
    appData.update(identity, FieldUpdate.Updated)
}
