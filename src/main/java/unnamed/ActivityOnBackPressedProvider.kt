package unnamed

 class ActivityOnBackPressedProvider {

    var onBackPressed: (() -> Unit)? = null

    /** [onBackPressed] under the name the platform page (WebViewFragment) sets it by while it is resumed. */
    var onBackPressedAction: (() -> Unit)?
        get() = onBackPressed
        set(value) {
            onBackPressed = value
        }

     lateinit var defaultOnBackPressed: () -> Unit

    /** [defaultOnBackPressed] under the name the main activity's start sets it by (its result is ignored). */
    var backPressedAction: () -> Any?
        get() = defaultOnBackPressed
        set(value) {
            defaultOnBackPressed = { value() }
        }

    fun handleOnBackPressed() {
       onBackPressed?.invoke() ?: defaultOnBackPressed()
    }
}
