package unnamed

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class SelectHaveAccountFragment(
    private val viewModelFactory: ViewModelFactory
) : BaseBindingFragment() {

    override val options: List<*> = createOptions(OptionKind.ENTRY)

    override val backgroundColor: Int? = R.color.background

    override val themeStyle: BindingInflater = SelectHaveAccountBindingInflater

    override fun createViewModel(): xZUXpGx7Hx {
        val factoryProducer = FactoryLambda(this, 19)
        val ownerLazy = UefWtp2KUzeK3.i7DR2rPKAdxv2WrUndDMUXXXlo(OwnerLambda(this, 21), 18, gz3D8jx8K9ohlPu.NONE)
        return dUWjF1GfC0dsmnBOSLQI3CW.IT7uPNsbvjB12X(
            this,
            AccountSelectionPresenter::class,
            StoreLambda(ownerLazy, 17),
            ExtrasLambda(ownerLazy, 17),
            factoryProducer
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Account state is collected in lifecycleScope, so the coroutine is cancelled when the
        // fragment is destroyed.
        lifecycleScope.launch(block = LoadAccountState(this@SelectHaveAccountFragment, binding))

        binding.messageText.text = getString(R.string.label_have_platform_account,
            getString(PlatformR.string.platform_name))

        binding.titleText.text = getString(R.string.already_have_account,
            getString(PlatformR.string.platform_name))

        // viewModel must already exist here; the double-bang throws otherwise.
        viewModel!!.run {
            // Exactly one of the tutorial and onboarding groups is visible, chosen by
            // reRegistrationEnabled.
            binding.tutorialGroup.visibility = if (!reRegistrationEnabled) View.VISIBLE else View.GONE
            binding.onboardingGroup.visibility = if (reRegistrationEnabled) View.VISIBLE else View.GONE
            // The outer image is anchored to the title when re-registration is enabled, otherwise
            // to the message text, matching whichever group is shown.
            binding.selectHaveAccountOuterImage.updateLayoutParams<ConstraintLayout.LayoutParams> {
                nRfzMOEHwTyNEIaYApZIxIqdOtE = if (reRegistrationEnabled) binding.titleText.id else binding.messageText.id
            }
        }

        // The integer selects the button's action in SelectHaveAccountClickListener; each button
        // passes a different value.
        binding.tertiaryButton.setOnClickListener(SelectHaveAccountClickListener(this, 0))
        binding.closeButton.setOnClickListener(SelectHaveAccountClickListener(this, 1))
        binding.primaryButton.setOnClickListener(SelectHaveAccountClickListener(this, 2))
        binding.secondaryButton.setOnClickListener(SelectHaveAccountClickListener(this, 3))
    }
}
