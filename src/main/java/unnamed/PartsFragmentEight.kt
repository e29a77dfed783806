/*
 * A fragment that renders two view-model flows into its binding and can open the robot trading
 * panel after a short delay. Its view model comes from the injected factory and is scoped to the
 * fragment itself.
 */
package unnamed

import androidx.lifecycle.Lifecycle.State as LifecycleState
import kotlinx.coroutines.delay
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch

class PartsFragmentEight(
  val viewModelFactory: ViewModelFactory
) : ViewModelFragment<RobotTradingPanelViewModel, PartsBinding>() {

  /**
   * Returns at once when skip is true. Otherwise it waits the short animation time and dispatches
   * ROBOT_TRADING only if robot trading is enabled at that moment.
   */
  suspend fun showRobotTradingPanel(skip: Boolean) {
    if (skip) return
    delay(shortAnimTime(resources))
    val viewModel = viewModel!!
    if (viewModel.robotTrading.enabled.value) {
      viewModel.events.dispatcher.dispatch(TradingEvent.ROBOT_TRADING)
    }
  }

  override fun observeState() {
    val binding = requireBinding() as PartsBinding
    val tradingPanel = viewModel!!.tradingPanel
    val startedOwner = viewLifecycleOwner
    startedOwner.lifecycleScope.launch {
      // This collection stops when the view drops below STARTED and restarts when it returns,
      // whereas tradingFlow below keeps rendering down to CREATED.
      startedOwner.repeatOnLifecycle(LifecycleState.STARTED) {
        tradingPanel.collect { binding.render(it) }
      }
    }

    // The start button starts a run (its handler, DispatchingClickListener, is left out).
    binding.startButton.setOnClickListener { viewModel!!.onStartClicked() }

    val tradingFlow = viewModel!!.tradingFlow
    val createdOwner = viewLifecycleOwner
    createdOwner.lifecycleScope.launch {
      createdOwner.repeatOnLifecycle(LifecycleState.CREATED) {
        tradingFlow.collect { binding.render(it) }
      }
    }
  }

  override fun viewModelLazy(): Lazy<RobotTradingPanelViewModel> {
    val factoryProducer = { viewModelFactory }
    val ownerProducer = { this }
    // NONE skips locking, and since the owner is this fragment, the store and creation extras are
    // the fragment's own.
    val owner = lazy(LazyThreadSafetyMode.NONE) { ownerProducer() }
    return createViewModelLazy(
      this,
      RobotTradingPanelViewModel::class,
      { owner.value.viewModelStore },
      { owner.value.defaultViewModelCreationExtras },
      factoryProducer
    )
  }

  override fun getState() = PartsState.INITIAL

}
