/*
 * Emits the app name once, read from the preferences' application context.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<String>.appNameLoader(appContextPreferences: AppContextPreferences) {
    emit(appContextPreferences.applicationContext.getString(R.string.app_name))
}
