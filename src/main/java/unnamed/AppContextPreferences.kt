/*
 * Provides one profile value as a string flow, picking at construction between the platform name
 * and the app name according to kind. The chosen flow is then returned as the delegate, which the
 * inherited fetch logic reads.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.flow.Flow

class AppContextPreferences(val kind: Int, val applicationContext: Context) : KeyedDataSource {
    override val key: UserProfileKey
    val preferences: Flow<String>

    // kind 1 reads the platform name, any other kind the app name
    init {
        if (kind != 1) {
            key = UserProfileKey.APP_NAME
            preferences = FlowBuilder { appNameLoader(this@AppContextPreferences) }
        } else {
            key = UserProfileKey.PLATFORM_NAME_KEY
            preferences = platformNameLambda(this)
        }
    }

    /**
     * Both branches call the inherited fetch, so kind does not change what is fetched here.
     */
    override suspend fun fetchValue(dl: DataCollector) =
        when (kind) {
            0 -> super.fetchValue(dl)
            else -> super.fetchValue(dl)
        }
    override val delegate: DataFlow get() = preferences
}
