package unnamed

import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment

abstract class BaseFragment<VM : CallbackDelegatingBase> : WindowAnimationDialogFragment(),
    ResultProvider {

    var viewModel: VM? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(
            DialogFragment.STYLE_NO_FRAME,
            R.style.CustomBottomSheetDialogTheme
        )

        // Under erasure this cast only checks CallbackDelegatingBase, so a wrong VM subtype fails
        // later.
        viewModel = provideResult().value as VM
        viewModel!!.onInit()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // viewModel is set in onCreate, so dismissal before onCreate throws here.
        viewModel!!.callbacks.onDismiss()
    }
}
