/*
 * Runs collectLimit, then attaches a loss-limit text watcher of kind 1.
 */
package unnamed

suspend fun LossLimitWatcherCoroutine(
  viewModel: LimitFragment,
  binding: LimitBinding
) {
  collectLimit(viewModel)
  binding.lossLimitValue.addTextChangedListener(
    LossLimitTextWatcher(viewModel, 1)
  )
}
