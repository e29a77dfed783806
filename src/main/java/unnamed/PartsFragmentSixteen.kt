package unnamed

import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * The robot screen's strategies part (the parts registry's robot part 12, ComponentProvider 237):
 * its title, help icon and the chosen strategy's card (layout robot_fragment_strategies). It is
 * built over the resources, the view-model factory and the trading screens' sheet opener. Its view
 * model is the robot strategies' ScreenP (the factory's ReporterViewModel key), whose strategies
 * fetchStrategies collects into the card; the card opens the strategy selection sheet, the help
 * icon the strategies' instruction.
 */
class PartsFragmentSixteen(
    val resourceProvider: ResourceProvider,
    val viewModelFactory: ViewModelFactory,
    val bottomSheetDialogCreator: BottomSheetDialogCreator,
) : ViewModelFragment<ScreenP, RobotFragmentStrategiesBinding>() {

    override fun getBindingInflater(): BindingInflater =
        { inflater, container, attach -> RobotStrategiesInflater.invoke(inflater, container, attach) }

    override fun createViewModel(): Lazy<ScreenP> = viewModels<ScreenP> { viewModelFactory }

    override fun observeState() {
        val card = binding.robotTradingStrategySelectionInfoContainer
        // The part's card leads on to the selection: its arrow, not the selection's radio button.
        card.strategySelectionRadioButton.visibility = View.GONE
        card.strategySelectionArrowNextButton.visibility = View.VISIBLE
        card.root.setOnClickListener {
            bottomSheetDialogCreator.showStrategySelectionBottomSheetDialog(parentFragmentManager)
        }
        binding.riskManagementHelpIcon.setOnClickListener { viewModel.openInstruction() }
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            fetchStrategies(owner, Lifecycle.State.STARTED, viewModel.strategyState, this@PartsFragmentSixteen)
        }
    }

    /** The chosen strategy of [strategies] in the card: its title, recommended balance and lock; none chosen leaves the card. */
    fun showStrategies(strategies: SymbolList.MiniStrategies) {
        val strategy = strategies.strategies.firstOrNull { it.isSelected } ?: return
        val card = binding.robotTradingStrategySelectionInfoContainer
        card.strategySelectionTitle.setText(strategy.name)
        card.strategySelectionRecommendedBalance.text = strategy.amount
        card.strategySelectionLockIcon.visibility = if (strategy.isBlocked) View.VISIBLE else View.GONE
    }
}
