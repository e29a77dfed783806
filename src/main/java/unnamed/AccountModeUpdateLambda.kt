package unnamed

import kotlin.coroutines.Continuation

/**
 * What AccountModeViewModel does with each value of its merged sources: a mode (the user's pick on
 * accountModeSelected, or the use case's selection) is selected and shown; whether the real account
 * is in use (the app data's flag) shows the real or the demo mode. The mode state is the mode's
 * position (0 demo, 1 real). [completion] is the compiled lambda's continuation slot.
 */
class AccountModeUpdateLambda(
    private val viewModel: AccountModeViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (Any?) -> Unit {

    override suspend fun invoke(value: Any?) {
        when (value) {
            is AccountMode -> {
                viewModel.accountModeSelectionUseCase.select(value)
                viewModel._accountModeState.value = value.ordinal
            }
            is Boolean ->
                viewModel._accountModeState.value =
                    (if (value) AccountMode.REAL else AccountMode.DEMO).ordinal
        }
    }
}
