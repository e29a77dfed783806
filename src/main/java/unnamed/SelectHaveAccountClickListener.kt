package unnamed

import android.view.View

/**
 * The "have an account?" screen's buttons ([index] as SelectHaveAccountFragment gives them):
 * 0 and 2 (the onboarding and tutorial variants' "I have an account") go to login; 1 and 3 ("I'm
 * new here", "register") go on without an account. In the re-registration flow (the onboarding
 * variant) start() reports the no-account choice itself.
 */
class SelectHaveAccountClickListener(
    private val fragment: SelectHaveAccountFragment,
    private val index: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        val presenter = fragment.viewModel!! as AccountSelectionPresenter
        when (index) {
            0, 2 -> presenter.login()
            else -> {
                if (!presenter.reRegistrationEnabled) presenter.reportAccountChoice(accountExists = false)
                presenter.start()
            }
        }
    }
}
