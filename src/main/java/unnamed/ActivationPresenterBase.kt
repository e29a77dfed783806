package unnamed

import kotlinx.coroutines.flow.Flow

/**
 * The view model of the account screen's activation card (ActivationPresenter, a view-model key of
 * the main activity; ActivationStepFragment shows it): what the card does when tapped (open the
 * activation screen) and when the user's id is copied, and the flows the card shows. The members
 * are those ActivationPresenter overrides, by the names it gives them.
 */
abstract class ActivationPresenterBase : BaseViewModel() {

    /** The card was tapped: report it and open the activation screen. */
    abstract fun onAccountShown()

    /** The copy button was tapped: copy the user's id and report it. */
    abstract fun onIdCopied()

    /** The card was tapped (ActivationStepFragment's name). */
    fun onPerformActionClicked() = onAccountShown()

    /** The copy button was tapped (ActivationStepFragment's name). */
    fun onCopyClicked() = onIdCopied()

    abstract fun getActivationState(): Flow<*>

    abstract fun getActivationSteps(): Flow<*>

    abstract fun getStateFlow(): Flow<*>

    abstract fun getReporter(): Flow<*>

    /** The copy events: each value the card copies to the clipboard. */
    abstract fun getStepsHolder(): Flow<*>
}
