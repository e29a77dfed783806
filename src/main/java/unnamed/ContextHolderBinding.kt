package unnamed

/**
 * The app graph's bindings over the application's context holder (AppComponent's `appScope` and
 * the socket config source; the first commit names this switch AppScope, which here is the app's
 * coroutine scope): [index] picks what get() gives. Index 1 is the application context; the other
 * indices' classes are not known (the first commit lost this body), and asking for one fails with
 * the index.
 */
class ContextHolderBinding(val contextHolder: ContextHolder3, val index: Int) : Provider {

    override fun get(): Any? = when (index) {
        1 -> contextHolder.context
        else -> throw IllegalStateException("ContextHolderBinding: binding $index is not known")
    }
}
