/*
 * Base dialog fragment that obtains its view model from the subclass's lazy in onCreate, calls
 * onInit on it, and forwards dismissal to its callbacks.
 */
package unnamed

import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment

abstract class BaseFragment<VM : CallbackDelegatingBase> : WindowAnimationDialogFragment(),
    ResultProvider {

    var viewModel: VM? = null

    /** The view model's lazy, under the name the stop confirmation (OptionsBottomSheetFragment) gives it. */
    open fun provideViewModel(): Lazy<VM>? = null

    /**
     * Throws IllegalStateException naming the concrete class if provideViewModel is not
     * overridden.
     */
    override fun provideResult(): Lazy<*> = checkNotNull(provideViewModel()) { "no view model for " + javaClass.name }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(
            DialogFragment.STYLE_NO_FRAME,
            R.style.CustomBottomSheetDialogTheme
        )

        // onDismiss dereferences viewModel with !!, so it must be set here before any dismissal.
        viewModel = provideResult().value as VM
        viewModel!!.onInit()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        viewModel!!.callbacks.onDismiss()
    }
}
