/*
 * A suspend task that makes sure the currency for its key is loaded.
 */
package unnamed

class OnboardingLambda (
    private val service: CurrencyFormatter,
    private val key: String
) : suspend (TaskScope) -> Unit {
    override suspend fun invoke(scope: TaskScope) {
        service.ensureCurrencyLoaded(key)
    }
}
