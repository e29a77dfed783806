/*
 * Applies new chart settings: identical settings are ignored, otherwise the pending job is
 * cancelled, position and history state reset, and a candle subscription started on IO unless the
 * payload check passes.
 */
package unnamed

class UpdateSettingsContinuation(
    private val repository: ChartViewModel,
    private val storeState: ResultHolder
) {

    suspend fun updateSettings(
        enabled: Boolean,
        preferenceKey: String?,
        timeoutMillis: Long,
        payload: SocketState?) {
        val params = AssetPlaybackParams(enabled, preferenceKey, timeoutMillis, payload)
        val _state = storeState
        // Because the params compare by their four values, repeating a call leaves the running job
        // untouched.
        if (_state.value == params) {
            return
        }
        _state.value = params
        repository.pendingJob?.cancel(null)
        repository.chartPositionProvider.reset()
        repository.loadChartHistoryUseCase.valueState.value = Idle
        if (payload != null && e21EcIDgX76sesvpkJDwt7F2.KyT7QMFhWZXGxJ(payload)) {
            return
        }
        val candles = repository.loadChartHistoryUseCase.fetchCandles(preferenceKey)
        repository.pendingJob = t5BkGXoM1e3X44D4iOEoSgv.Vs4u0fR2LYS(CoroutineDispatchers2.IO, cRYHcYmIROFKH.LsU0oTJ9nJ3gNEUEfNFUqTwknGI, null, SubscribeCandlesBlock(repository, null, candles), 2)
    }
}
