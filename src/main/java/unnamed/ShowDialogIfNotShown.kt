/*
 * Shows a BetResultDialog in the activity's fragment manager, tagged with the dialog class's
 * qualified name. The dialog is skipped only when a fragment under that tag is already visible.
 */
package unnamed

import androidx.fragment.app.Fragment
import kotlinx.coroutines.CoroutineScope

fun showDialogIfNotShown(
    scope: CoroutineScope,
    fragment: TradingHistoryFragment2,
    dialogArgument: BetResultBottomSheetParams,
    ) {

    val tag = BetResultDialog::class.qualifiedName
    var dialog: Fragment?
    fragment.requireActivity().supportFragmentManager.findFragmentByTag(tag).also { fragment ->
        dialog = fragment
    }
    // A tagged fragment that exists but is not visible does not block a new dialog.
    if (dialog == null || dialog?.isVisible != true) {
        val bottomSheetDialogFragmentBetResult = BetResultDialog(params = dialogArgument)
        bottomSheetDialogFragmentBetResult.show(
            fragment.requireActivity().supportFragmentManager,
            tag
        )
    }
}
