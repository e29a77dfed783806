package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The in-app review's win counter as stored (JSON, WinCounterViewModel): the wins counted since the
 * last reset and whether the review dialog was shown (null: not decided yet).
 */
data class WinCounterState(
    val count: Int,
    val dialogShown: Boolean?,
)

/** A preference kept as JSON text: [getStateJson] is its value while nothing is stored. */
interface PreferenceDefinition {
    fun getStateJson(): String
}

/** A change of the stored win counter: the counter's new JSON. */
sealed class WinCounterAction(val json: String)

/** A win counted. */
class SaveCounterAction(json: String) : WinCounterAction(json)

/** The counter reset once the review dialog was shown. */
class ResetCounterAction(json: String) : WinCounterAction(json)

/** The stored counter's JSON and its changes; the fresh counter's while nothing is stored. */
internal fun WinCounterViewModel.winCounterFlow(): Flow<String> =
    flow().map { stored: Any? -> stored as? String ?: getStateJson() }

/** Stores the counter [action] carries. */
internal suspend fun WinCounterViewModel.dispatch(action: WinCounterAction) {
    save(action.json)
}
