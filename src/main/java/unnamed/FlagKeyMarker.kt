package unnamed

class FlagKeyMarker : BaseChartTransform<ChartState> {
    override suspend fun transformState(state: ChartState): ChartState {
        val mutableState = MutableChartState(state.values.mutableCopy(), false)
        mutableState[FIRST_START_KEY] = true
        return MutableChartState(mutableState.values.mutableCopy(), true)
    }

    override suspend fun isActive(state: ChartState): Boolean {
        // This matches by key name only, so any key with that name counts.
        return state.values.keys.find { it.name == FIRST_START_KEY.name } != null
    }

    override suspend fun cleanUp() = Unit
}
