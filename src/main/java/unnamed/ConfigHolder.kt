/*
 * Holds a fixed all-null default LoaderState and a mutable config that starts as null.
 */
package unnamed

internal object ConfigHolder {
    @JvmField
    val defaultConfig: LoaderState = LoaderState(null, null, null)

    @JvmField
    var config: LoaderState? = null
}
