package unnamed

import androidx.viewbinding.ViewBinding

/**
 * A [BaseFragment3] whose view model and binding have the subclass's types: [VM] the view model
 * its lazy gives (or the screen-state type a base fixes, as BaseBindingFragment does), [VB] the
 * binding its inflater makes.
 */
abstract class ViewModelFragment<VM, VB : ViewBinding> : BaseFragment3() {

    @Suppress("UNCHECKED_CAST")
    override val viewModel: VM?
        get() = super.viewModel as VM?

    @Suppress("UNCHECKED_CAST")
    override val binding: VB
        get() = super.binding as VB
}
