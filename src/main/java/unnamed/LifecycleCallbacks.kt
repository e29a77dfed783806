package unnamed

/**
 * Callbacks the navigator gives a screen fragment besides the Fragment lifecycle: [onBackPressedHandled]
 * when another screen or dialog is put over it (it is capped at STARTED), [onDialogReset] when it is
 * shown again after the dialog above it is gone; [onInitialize] and [onReady] are the screen's own
 * setup steps. All do nothing unless a screen overrides them.
 */
interface LifecycleCallbacks {

    fun onInitialize() {}

    fun onReady() {}

    fun onBackPressedHandled() {}

    fun onDialogReset() {}
}
