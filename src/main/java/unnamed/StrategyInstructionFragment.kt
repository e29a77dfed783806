package unnamed

import androidx.fragment.app.viewModels

/**
 * The strategy instruction screen (ServiceFactory3 3, between the StrategyHolder its presenter
 * takes and the strategy selection sheet): its view model is the StrategyInstructionPresenter the
 * view-model factory makes (the picked strategy's instruction). No first-commit layout or binding
 * names this screen, so it inflates no view of its own.
 */
class StrategyInstructionFragment(val viewModelFactory: ViewModelFactory) :
    ViewModelFragment<StrategyInstructionPresenter, androidx.viewbinding.ViewBinding>() {

    override fun createViewModel(): Lazy<StrategyInstructionPresenter> =
        viewModels<StrategyInstructionPresenter> { viewModelFactory }
}
