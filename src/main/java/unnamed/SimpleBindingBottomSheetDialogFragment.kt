/*
 * Fragment base that inflates its view through a subclass-supplied BindingInflater and holds the
 * binding only while the view exists.
 */
package unnamed

import androidx.viewbinding.ViewBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

public abstract class SimpleBindingBottomSheetDialogFragment<VM : CallbackDelegatingBase, VB : ViewBinding> : BaseFragment<VM> {
    private var viewBinding: VB? = null
    public constructor()

    /** The sheet's layout inflater (its subclasses' bindingInflater). */
    public abstract val bindingInflater: BindingInflater

    public final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: VB = bindingInflater.invoke(inflater, container, false) as VB
        this.viewBinding = binding
        // The binding is stored first because the binding getter reads the stored field.
        return this.binding.getRoot()
    }

    public final override fun onDestroyView() {
        // Cleared before super so the destroyed view isn't retained; binding must not be read
        // afterwards.
        this.viewBinding = null
        super.onDestroyView()
    }

    // Only valid between onCreateView and onDestroyView
    public val binding: VB
        get() = this.viewBinding as VB
}
