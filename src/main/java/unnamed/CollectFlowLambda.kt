package unnamed

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf

private suspend fun collectFlow(owner: DayExperimentsLauncher) {
    // flowOf wraps accountFlow as one fixed value, so combine re-emits only when the counter flow
    // emits.
    combine(
            owner.depositCounterUseCase.counterFlow(),
            flowOf(owner.appDataRepository.accountFlow),
            CombineLambda(owner)
    ).collect()
}
