/*
 * Shows a rate-the-app dialog with a star picker and two buttons, and reports the user's choice
 * through callbacks in the dialog params. Either button marks the dialog as handled. If the dialog
 * is destroyed without a button press, any stars already picked are still reported as a rating.
 */
package unnamed

import android.app.Dialog
import android.view.LayoutInflater
import android.view.ViewGroup

class RateAppDialog(private val dialogParams: DialogParams) : BaseDialogContent<RateAppBinding>(dialogParams) {

    private val tag = "RATE_APP_DIALOG"

    /**
     * Set by either button so that onDestroy does not report a rating a second time.
     */
    private var dismissed = false

    override val layoutFactory = { layoutInflater: LayoutInflater, viewGroup: ViewGroup?,
        attachToRoot: Boolean ->
        RateAppBinding.inflate(layoutInflater, viewGroup, attachToRoot)
    }

    override fun onDialogCreated(dialog: Dialog?) {
        // The rate button stays disabled until at least one star is chosen.
        binding.galleryView.setupView { isButtonEnabled = it > 0 }
        binding.laterButton.setOnClickListener {
            dismissed = true
            dialogParams.onLaterSelected(this)
        }
        binding.rateButton.setOnClickListener {
            dismissed = true
            dialogParams.onRateSelected(binding.galleryView.starCount)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // A null optionalStarCount means no star was picked, so a dialog closed this way reports
        // nothing.
        if (!dismissed && binding.galleryView.optionalStarCount != null) {
            dialogParams.onRateSelected.invoke(binding.galleryView.starCount)
        }
    }

    override fun getTag() = tag

    companion object {
        const val DEFAULT_ID = 0
    }
}
