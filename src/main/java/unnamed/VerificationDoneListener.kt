/*
 * A callback whose action depends on kind: 0 launches an UpdateState(INITIAL_STATE) intent on the
 * owner's viewModel, and any other value casts baseViewModel and signals that the view is ready.
 */
package unnamed

class VerificationDoneListener(
    @JvmField val kind: Int,
    @JvmField val owner: VerificationHost,
) : Function0<Unit> {

    override fun invoke() = run()

    fun run() {
        when (kind) {
            0 -> {
                val viewModel = owner.viewModel
                viewModel.launch {
                    viewModel.handleIntent(BaseAccountVerificationIntent.UpdateState(INITIAL_STATE))
                }
            }
            else -> {
                (owner.baseViewModel!! as VerificationViewModel).readyHandler.onViewReady()
            }
        }
    }
}
