package unnamed

import android.view.View

class EmailCopyClickListener(private val fragment: PostOnboardingChartFragment, private val email: String, private val mode: Int) : View.OnClickListener {

    // mode 0 copies the e-mail and hands it over to the export view model; any other mode copies it and shows a toast
    override fun onClick(v: View) {
        val fragment = this.fragment
        when (mode) {
            0 -> {
                fragment.clipboardService.copyText("EMAIL", email)
                // The non-null assertion throws if the fragment has no view model.
                val exportViewModel = fragment.viewModel!!
                val context = fragment.requireContext()
                // The export work runs in the view model's own scope, so it is tied to the view
                // model rather than to this click or the fragment view.
                CoroutineLauncher.launch(ClickableSpanHelper.scopeFor(exportViewModel), block = ItemDatabaseFileRef(exportViewModel, context, null))
                fragment.viewModel!!.onEmailCopied()
            }
            else -> {
                fragment.clipboardService.copyText("EMAIL", email)
                val message = fragment.getText(StringResources.email_copied_toast)
                ToastMessages.showMessage(fragment, message)
            }
        }
    }
}
