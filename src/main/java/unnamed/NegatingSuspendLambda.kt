/*
 * Suspends for the first value of the source's manual asset selection flow and returns its
 * negation.
 */
package unnamed

import kotlinx.coroutines.flow.first

class NegatingSuspendLambda(val source: TradingAssetViewModel) : suspend () -> Boolean {
    override suspend fun invoke(): Boolean {
        return source.manualAssetSelectionEnabledUseCase.invoke()
            .first()
            .not()
    }
}
