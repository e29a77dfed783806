package unnamed

suspend fun Fetcher.fetchAndSave(
    start: LifecycleOwner,
    withState: LifecycleState,
    downloadListener: BaseWebViewFragment
) {
        // The series coroutine gets this fetcher, a null second argument and downloadListener.
        repeatWhileInState(start, withState, FetchSeriesCoroutine(this, null, downloadListener))
}
