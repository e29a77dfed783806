package unnamed

import android.content.Context

class AppContextPreferences(val kind: Int, val applicationContext: Context) : KeyedDataSource {
    override val key: UserProfileKey
    val preferences: FlowBuilder

    // kind 1 reads the platform name, any other kind the app name
    init {
        // Any kind other than 1, including 0, reads the app name.
        if (kind != 1) {
            key = UserProfileKey.APP_NAME
            preferences = FlowBuilder(AppNameLoaderLambda(this, null))
        } else {
            key = UserProfileKey.PLATFORM_NAME_KEY
            preferences = FlowBuilder(PlatformNameLambda(this, null))
        }
    }

    /**
     * Both branches do the same thing, so kind has no effect on how data is read.
     */
    override suspend fun readData(dl: DataCollector): Any? =
        when (kind) {
            0 -> FlowHelpers.collectInto(this, dl)
            else -> FlowHelpers.collectInto(this, dl)
        }
    override fun getDataFlow(): DataFlow = preferences
}
