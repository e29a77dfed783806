/*
 * Fixes ViewModelFragment's view model type to BaseViewModel, leaving only the binding type open.
 */
package unnamed

abstract class ViewBindingFragment<VB : LayoutBinding> : ViewModelFragment<BaseViewModel, VB>()
