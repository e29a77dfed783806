package unnamed

import android.content.Intent
import androidx.fragment.app.FragmentManager

/** What a prompt's button starts (the platform's app, or its download page). */
typealias ButtonAction = () -> Intent

/**
 * The platform screen's full-screen prompt to open or download the platform's app: its icon, title
 * and subtitle (string resources with their format arguments), the button's text and the intent
 * the button starts, shown in [containerId] of [fragmentManager].
 */
data class PlatformPromptDialog(
    val iconRes: Int,
    val titleRes: Int,
    val titleArgs: List<Any>,
    val subtitleRes: Int,
    val subtitleArgs: List<Any>,
    val buttonTextRes: Int,
    val buttonAction: ButtonAction,
    val fragmentManager: FragmentManager,
    val containerId: Int,
)

/**
 * Asks for the platform prompt (BaseDepositPresenter.showAlertDialog, whose parameter names are
 * the decompiler's: its callers pass the icon, the title, its arguments, the subtitle, its
 * arguments, the button's text and its intent): handed to the app's alert dialogs
 * ([ShowAlertDialogUseCase]) as a [PlatformPromptDialog].
 */
fun BaseDepositPresenter.showAlertDialogFlow(
    iconRes: Int,
    titleRes: Int,
    titleArgs: List<Any>,
    subtitleRes: Int,
    subtitleArgs: List<Any>,
    buttonTextRes: Int,
    buttonAction: ButtonAction,
    fragmentManager: FragmentManager,
    containerId: Int,
) {
    showAlertDialogUseCase(
        PlatformPromptDialog(
            iconRes, titleRes, titleArgs, subtitleRes, subtitleArgs, buttonTextRes, buttonAction,
            fragmentManager, containerId
        )
    )
}
