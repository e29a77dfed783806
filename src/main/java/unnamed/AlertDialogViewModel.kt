package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.Flow

/**
 * The account screen's balance part's view model (AccountAlertPresenter): the part's state from
 * the session, the withdraw button's request and the report that the part's alert was shown.
 * (The first commit's web chrome client that stood under this name is AlertDialogWebChromeClient.)
 */
abstract class AlertDialogViewModel : ViewModel(), NavTarget {

    /** The part's state: the logged-in user's real balance (FlowTransform kind 5). */
    abstract val alertDialogState: FlowTransform

    /** The part's state under the name the part reads it by. */
    val state: Flow<Any?>
        get() = alertDialogState

    /** The withdraw button was pressed. */
    abstract fun onWithdrawRequested()

    /** The part's second button (NavClickListener 1): the withdraw request. */
    override fun openSettings() = onWithdrawRequested()

    /** The alert the part asked for was shown and closed. */
    abstract fun onAlertShown()
}
