/*
 * Fills an account settings screen with three tappable rows (settings, profile and rate), each
 * given a label, a start icon and a right arrow. Each row forwards its tap to the view model as
 * its own event. The rate row is hidden unless the in-app review experiment reports enabled.
 */
package unnamed

import androidx.lifecycle.lifecycleScope

internal class InAppReviewSettingsFragment(
    private val viewModelFactory: ViewModelFactory,
    private val inAppReviewEnable: InAppReviewLocalExperiment,
) : BindingPartFragment<AccountRouter, AccountSettingsPartBinding>() {

    override val getLifecycle = AccountSettingsPartBindingInflater

    override fun bindViews() {
        with(getBinding()) {
            with(settings.button) {
                text = requireContext().getString(StringResources.settings_text)
                bindIcons(
                    lifecycleScope, start = DrawableResources.ic_account_settings_settings, end = ArrowDrawableResources.ic_right_arrow
                )
                // Each tap reads the viewModel getter, which obtains the view model through
                // assistedStoreViewModel with viewModelFactory.create() as its builder.
                setOnClickListener { viewModel.value.fire(OnSettingsClicked) }
            }
            with(profile.button) {
                text = requireContext().getString(StringResources.profile_tittle)
                bindIcons(
                    lifecycleScope, start = DrawableResources.ic_account_settings_profile, end = ArrowDrawableResources.ic_right_arrow
                )
                setOnClickListener { viewModel.value.fire(ProfileClicked) }
            }
            with(getBinding().rate) {
                // The experiment flag is read once per bindViews call, and visibleOrGone shows or
                // removes the whole rate row, not only its button.
                root.visibleOrGone(inAppReviewEnable.enabled)
                with(button) {
                    setText(StringResources.rate_us)
                    bindIcons(
                        lifecycleScope, start = RateDrawableResources.ic_rate_app, end = ArrowDrawableResources.ic_right_arrow
                    )
                    setOnClickListener { viewModel.value.fire(RateGotClicked) }
                }
            }
        }
    }

    override val viewModel
        get() = assistedStoreViewModel<AccountRouter> { viewModelFactory.create() }
}
