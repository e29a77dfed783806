/*
 * Turns a typed start amount into a capped, floored whole number and saves it through the demo or
 * real amount use case picked by the current account mode. A replayed Unit flow acts as a refresh
 * trigger. startAmountState combines that trigger with the account mode and reads the saved amount
 * for that mode.
 */
package unnamed

import kotlin.math.floor
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

class StartAmountCoordinator(
	private val currentStartAmountProvider: CurrentStartAmountProvider,
	private val validateInputUseCaseApi: MaxAmountCalculator,
	private val accountModeSelectionUseCase: AccountModeSelectionUseCase,
	private val realAmountUseCase: TradingRealAmountPreference,
	private val demoAmountUseCase: DemoAmountUseCase,
) {
	/**
	 * With a replay of 1, a collector that subscribes after a refresh still receives it, so
	 * combine gets its first value from this flow.
	 */
	private val startAmountUpdates = MutableSharedFlow<Unit>(replay = 1)

	suspend fun calculateFlooredStartAmount(
		startAmount: String
	): Double {
		val maxAmount = validateInputUseCaseApi(
			startAmount = startAmount.parseAmount()
		)
		// For example, a cap result of 150.75 becomes 150.0, and collectAmounts then stores 150.
		return floor(maxAmount)
	}

	suspend fun collectAmounts(newAmount: String) {
		val newFlooredAmount = calculateFlooredStartAmount(newAmount).toLong()
		when (accountModeSelectionUseCase.realAmountState.value) {
			AccountMode.DEMO -> {
				demoAmountUseCase.execute(
					DemoAmountRequest(amount = newFlooredAmount)
				)
			}

			AccountMode.REAL -> {
				realAmountUseCase.execute(
					RealAmountRequest(amount = newFlooredAmount)
				)
			}

			else -> Unit
		}
		// Emits only when the typed amount exceeded the allowed maximum, so the shown value
		// refreshes to the capped one.
		if (newAmount.parseAmount() > newFlooredAmount) {
			startAmountUpdates.emit(Unit)
		}
	}

	val startAmountState = startAmountUpdates
		.combine(
			accountModeSelectionUseCase.realAmountState
		) { _, accountMode ->
			currentStartAmountProvider.getFor(
				accountMode != AccountMode.REAL,
			)
		}
		.stateIn(
			scope = CoroutineDispatchers.scope,
			started = DispatcherSet.sharingStarted,
			initialValue = "0.0"
		)
}
