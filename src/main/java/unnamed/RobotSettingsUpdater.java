/*
 * Flow collector that folds each emitted value into the view model's trading button state. A
 * Boolean toggles the button and its text; a ScreenStateType picks the activation or start-trading
 * text and color. Both branches update the shared state flow in a compareAndSet loop, rebuilding
 * the new state from the value just read, so a concurrent writer forces a retry instead of being
 * overwritten.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * caseId 0 reads obj as a Boolean enabled flag; any other caseId reads it as a ScreenStateType.
 */
public final class RobotSettingsUpdater implements FlowCollector {
	
	public final int caseId;
	public final RobotTradingPanelViewModel viewModel;
	
	@Override
	public final Object emit(Object obj, Continuation continuation) {
		switch (caseId) {
			case 0 : {
				boolean enabled = (Boolean) obj;
				MutableStateFlow tradingState = viewModel.tradingState;
				Object current;
				Integer textStringId;
				// retry until the state is swapped without a concurrent change
				do {
					current = tradingState.getValue();
					// Enabled leaves the text id null, disabled selects the start-trading text;
					// the copy receives the negated flag and the primary color.
					textStringId = enabled ? null : Integer.valueOf(StringResources.start_trading);
				} while (!tradingState.compareAndSet(current,
						TradingButtonState.copy((TradingButtonState) current, !enabled, false, textStringId,
								Integer.valueOf(ColorResources.primary), 2)));
				return Unit.INSTANCE;
			}
		}
		ScreenStateType mode = (ScreenStateType) obj;
		MutableStateFlow tradingState = viewModel.tradingState;
		Object current;
		boolean isLive;
		int textStringId;
		int buttonColorId;
		do {
			current = tradingState.getValue();
			// Only RealAccountActivation selects the activation text and robot activation color;
			// every other mode gets start-trading with the primary color.
			isLive = mode == ScreenStateType.RealAccountActivation;
			textStringId = isLive ? StringResources.activate_text : StringResources.start_trading;
			buttonColorId = isLive ? ButtonColors.robotActivationButtonColor : ColorResources.primary;
		} while (!tradingState.compareAndSet(current,
				TradingButtonState.copy((TradingButtonState) current, false, isLive, Integer.valueOf(textStringId),
						Integer.valueOf(buttonColorId), 3)));
		return Unit.INSTANCE;
	}
	
	public RobotSettingsUpdater(RobotTradingPanelViewModel viewModel, int caseId) {
		this.caseId = caseId;
		this.viewModel = viewModel;
	}
}
