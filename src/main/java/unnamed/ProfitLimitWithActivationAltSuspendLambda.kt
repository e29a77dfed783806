/*
 * Collects the action source through a collector built from the caller's scope, the settings
 * fragment and the fixed value 1.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

suspend fun profitLimitWithActivationAlt(
    coroutineScope: CoroutineScope,
    action: ActionSource,
    settingsFragment: SettingsFragment
) {
    action.collect(SelectBottomDialogCoroutineLambda(coroutineScope, settingsFragment, 1))
}
