package unnamed

 class ActivityOnBackPressedProvider {

    var onBackPressed: (() -> Unit)? = null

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
