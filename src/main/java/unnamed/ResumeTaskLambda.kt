package unnamed

import androidx.lifecycle.Lifecycle.State as LifecycleState
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope

internal class ResumeTaskLambda(
  private val repository: LifecycleOwner,
  private val dispatcher: LifecycleState,
  private val args: BetSource,
  private val callback: CurrencyAccess,
) {
  // The scope is the block's receiver and is not used here.
  suspend operator fun invoke(scope: CoroutineScope) {
    // The block gets null as its second argument, while args and callback pass through unchanged.
    val block = ErrorHintBlock(args, null, callback)
    awaitBanner(repository, dispatcher, block)
  }
}
