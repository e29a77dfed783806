package unnamed

import androidx.viewbinding.ViewBinding


/**
 * Fixes the state type to ScreenState, so subclasses choose only the binding type.
 */
abstract class BaseBindingFragment<VB : ViewBinding > :
    ViewModelFragment<ScreenState, VB>()
