package unnamed

suspend fun reportDispatch(
    scope: LifecycleOwner,
    state: LifecycleState,
    data: ReportPayload,
    options: PageStore,
) {
    // The save coroutine captures data and options for each lifecycle-bound run.
    BannerKt.repeatOnLifecycle(scope, state,
        CurrencySaveCoroutine(data, null, options),
    )
}
