/*
 * Hands the view model's soundIcon state and the fragment's onSoundIconUpdate handler to
 * collectState.
 */
package unnamed

internal suspend fun ActivationStepsFragment.observeViewModel() {
    with(viewModel) {
        collectState(soundIcon, ::onSoundIconUpdate)
    }
}
