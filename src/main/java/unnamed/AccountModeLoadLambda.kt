package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * AccountModeViewModel's load when its screen starts: the mode state takes the mode selected now
 * (0 demo, 1 real). [completion] is the compiled lambda's continuation slot; a fresh launch passes
 * null.
 */
class AccountModeLoadLambda(
    private val viewModel: AccountModeViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel._accountModeState.value = viewModel.accountModeSelectionUseCase.get().ordinal
    }
}
