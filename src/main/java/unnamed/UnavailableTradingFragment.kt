/*
 * Shows a screen saying trading is unavailable, with a title, image and a description text that
 * depends on the current country. It then collects the view model's steps flow while the view is
 * at least STARTED. Each emission shows the steps container, hides the other container and binds
 * the step row. cachedViewModel must already be set when bindUnavailableView runs, because it is
 * read with !!.
 */
package unnamed

import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch

class UnavailableTradingFragment(
    private val resourceProvider: ResourceProvider,
    private val viewModelFactory: ViewModelFactory
): ViewModelFragment<ActivationStepsViewModel, FragmentUnavailableTradingBinding>(){

    override fun createViewModel() = viewModels<ActivationStepsViewModel> { viewModelFactory }

    override fun bindingInflater(): BindingInflater = UnavailableTradingBindingInflater

    override fun bindUnavailableView() {
        with(binding) {

            titleView.text = resourceProvider.resources.getString(StringResources.unavailable_trading_tittle)

            unavailableTradingImage.loadImage(DrawableResources.ic_real_acc_disable)

            viewLifecycleOwner.lifecycleScope.launch { setUnavailableTradingText(this@with) }

            val stepsFlow = cachedViewModel!!.stepsFlow
            val owner = viewLifecycleOwner
            owner.lifecycleScope.launch {
                // Collection is cancelled when the view drops below STARTED and restarts from a
                // fresh collect each time it returns, so emissions never reach a stopped view.
                owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    stepsFlow.collect {
                        try {
                            stepsContainer.hide(false)
                            container.hide(true)
                            // An emission with null info still switches which container is visible
                            // but leaves the step row as it was.
                            it.info?.let { info -> bindItem(stepItem, info) }
                        } catch (e: IllegalStateException) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }
    }

    private fun setUnavailableTradingText(binding: FragmentUnavailableTradingBinding) {
        // Spain gets its own description, and every other region gets the generic text.
        when (viewModelFactory.currentCountry) {
            LocalizationRegions.Spain -> binding.unavailableTradingText.text =
                resourceProvider.resources.getString(StringResources.unavailable_trading_description_spain)

            else -> binding.unavailableTradingText.text =
                resourceProvider.resources.getString(StringResources.unavailable_trading_description)
        }
    }

    internal fun bindItem(itemBinding: ItemActivationStepBinding, profileUpdateInfo: AccountActivationStepModel) {
        itemBinding.run {

            stepCount.text = profileUpdateInfo.stepCount.text
            stepCount.isEnabled = profileUpdateInfo.textIsEnabled

            // The description resource is used as a format string, with the app name string passed
            // as its argument.
            titleView.text = getString(profileUpdateInfo.descriptionItemTextResId, getString(MR.strings.app_name))
            titleView.isEnabled = profileUpdateInfo.textIsEnabled

            // the step icon is drawn as the background of the step counter
            stepCount.background = getDrawableCompat(profileUpdateInfo.iconResId)
        }
    }
}
