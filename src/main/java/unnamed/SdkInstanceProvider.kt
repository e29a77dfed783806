/*
 * 0 builds a two-plugin SDK config, 1 builds an executor holder, 2 returns the SDK context after
 * registering preference keys, and any other id builds analytics.
 */
package unnamed

class SdkInstanceProvider(
    val owner: WidgetConfigHolder,
    val params: Int
) : InstanceProvider<Any> {

    // the id passed at construction selects which instance is created
    override fun get(): Any = when (params) {
        0 -> SdkConfig(owner.sdkContext.appContext())
            .plugin(HtmlPlugin())
            .plugin(ExtraPlugin())
            .build()
        1 -> ExecutorHolder4()
        2 -> with(owner.sdkContext) {
            PreferenceKeys.register(this)
            this
        }
        else -> Analytics(owner.sdkContext.appContext())
    }
}
