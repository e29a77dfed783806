package unnamed

import kotlinx.coroutines.flow.combine

private suspend fun collectFlow(owner: DayExperimentsLauncher) {
    // combine re-emits each time the counter flow or the account flow emits.
    combine(
            owner.depositCounterUseCase.counterFlow(),
            owner.appDataRepository.accountFlow,
            CombineLambda(owner)
    ).collect()
}
