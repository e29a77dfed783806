package unnamed

import androidx.viewbinding.ViewBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

public abstract class SimpleBindingBottomSheetDialogFragment<VM : CallbackDelegatingBase, VB : ViewBinding> : BaseFragment<VM> {
    private var binding: VB? = null
    public constructor()

    public abstract fun getViewModel(): BindingInflater

    public final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The inflater returns an untyped binding; the cast assumes it matches VB.
        val binding: VB = getViewModel().invoke(inflater, container, false) as VB
        this.binding = binding
        return getBinding().getRoot()
    }

    public final override fun onDestroyView() {
        // Drops the binding when the view is destroyed so the fragment does not keep its views
        // afterwards; getBinding is unusable until the next onCreateView.
        this.binding = null
        super.onDestroyView()
    }

    // Only valid between onCreateView and onDestroyView
    public fun getBinding(): VB {
        return this.binding as VB
    }
}
