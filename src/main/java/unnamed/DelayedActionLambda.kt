package unnamed

/**
 * Обработка событий регистрации (окно 1500 мс)
 */
internal suspend fun BaseRegistrationViewModel.delayedAction() {
    // Events closer than 1500 ms apart collapse into one before reaching the collector.
    WrappedFlow(debounced(eventSource.events, 1500L), 14)
        .collect(RegistrationCollector(this, 1))
}
