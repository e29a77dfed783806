package unnamed

/**
 * Подписывается на поток состояния view-модели
 */
internal suspend fun refreshOnStart(view: LossLimitPopupViewModel) {
    // collect suspends until the flow completes or the caller is cancelled.
    view.pendingFlagA.collect(StateCollector(view, 1))
}
