/*
 * A dialog fragment base class that builds its content from a view binding created by a
 * subclass-supplied inflater and always uses a fixed dialog theme. Android calls onCreateDialog
 * first, which hands the new dialog to setupDialog; onCreateView then creates the binding, keeps
 * it in inflatedBinding and returns its root; onViewCreated finally passes the dialog to
 * configureDialog.
 */
package unnamed

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment

abstract class BaseBindingDialogFragment<VB : LayoutBinding> : DialogFragment(), DialogFragmentHost {

    /**
     * Inflates the binding without a parent; onCreateView returns this same binding's root.
     */
    val bindingLazy: LazyValue<VB> = lazyValue {
        getInflater()(layoutInflater, null, false)
    }

    var inflatedBinding: VB? = null

    /**
     * The cast requires the dialog built by DialogFragment to be a ThemedDialog, and setupDialog
     * runs before any view exists.
     */
    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState)
            .also { setupDialog(it as ThemedDialog) }
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView, so configureDialog can rely on the binding's root already being
        // the dialog's content.
        configureDialog(dialog)
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return bindingLazy.value
            .also { inflatedBinding = it }
            .root
    }

    abstract fun getInflater(): TriFunction<LayoutInflater, ViewGroup?, Boolean, VB>

    abstract fun configureDialog(dialog: Dialog?)

    abstract fun setupDialog(dialog: ThemedDialog)

    final override fun getTheme(): Int = AppThemeRes.Theme_Dialog

    /**
     * Reads the same lazy value as onCreateView, so both give back the one inflated binding.
     */
    val binding: VB get() = bindingLazy.value

    var isDialogReady: Boolean = false
}
