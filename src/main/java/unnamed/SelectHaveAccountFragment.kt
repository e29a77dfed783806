/*
 * Fragment for the screen about already having a platform account. On view creation it starts
 * collecting account state in the view's lifecycle scope and puts the platform name into the title
 * and message. The presenter's reRegistrationEnabled flag then picks which content group shows and
 * what the image is anchored under. Four buttons each get their own SelectHaveAccountClickListener
 * instance, bound to this fragment and told apart by an integer code.
 */
package unnamed

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import unnamed.R

class SelectHaveAccountFragment(
    private val viewModelFactory: ViewModelFactory
) : BaseBindingFragment<SelectHaveAccountFragmentBinding>() {

    override val options: List<*> = createOptions(ScreenOptionKind.ENTRY)

    override val backgroundColor: Int? = R.color.background

    override val themeStyle: BindingInflater = SelectHaveAccountBindingInflater

    /**
     * The presenter comes from the injected factory and is scoped to this fragment.
     */
    override fun createViewModel(): Lazy<AccountSelectionPresenter> =
        viewModels<AccountSelectionPresenter> { viewModelFactory }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Account state is collected in the view lifecycle's scope, so the coroutine is cancelled
        // when the fragment's view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch(block = LoadAccountState(this@SelectHaveAccountFragment, binding))

        // Both texts take the same platform name string as their format argument.
        binding.messageText.text = getString(R.string.label_have_platform_account,
            getString(R.string.platform_name))

        binding.titleText.text = getString(R.string.already_have_account,
            getString(R.string.platform_name))

        (viewModel!! as AccountSelectionPresenter).run {
            // Exactly one group is visible: tutorial when re-registration is off, onboarding when
            // it is on.
            binding.tutorialGroup.visibility = if (!reRegistrationEnabled) View.VISIBLE else View.GONE
            binding.onboardingGroup.visibility = if (reRegistrationEnabled) View.VISIBLE else View.GONE
            binding.selectHaveAccountOuterImage.updateLayoutParams<ConstraintLayout.LayoutParams> {
                // With re-registration on, the image is constrained below the title; otherwise it
                // is constrained below the message.
                topToBottom = if (reRegistrationEnabled) binding.titleText.id else binding.messageText.id
            }
        }

        // Codes 0 to 3 go to tertiary, close, primary and secondary in that order, so each
        // button's code stays distinct.
        binding.tertiaryButton.setOnClickListener(SelectHaveAccountClickListener(this, 0))
        binding.closeButton.setOnClickListener(SelectHaveAccountClickListener(this, 1))
        binding.primaryButton.setOnClickListener(SelectHaveAccountClickListener(this, 2))
        binding.secondaryButton.setOnClickListener(SelectHaveAccountClickListener(this, 3))
    }
}
