/*
 * Cold flow emitting the app's platform name once per collection.
 */
package unnamed

import kotlinx.coroutines.flow.flow

fun platformNameLambda(appResources: AppContextPreferences) = flow {
    emit(appResources.applicationContext.getString(AppStringRes.platform_name))
}
