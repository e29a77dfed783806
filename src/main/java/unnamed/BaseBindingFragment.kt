package unnamed

/**
 * Fixes the state type to ScreenState, so subclasses choose only the binding type.
 */
abstract class BaseBindingFragment<VB : BindingContract > :
    BaseFragment<ScreenState, VB>()
