/*
 * Builds an ActivationCollector from the caller's scope and the held timeout and repository, then
 * hands it, with the held state, to a shared helper.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class CollectActivationLambda(
    private val repository: CoroutineScope2,
    private val timeout: PartsFragmentEight,
    private val state: xEYSTH4BiqpXiQN<Any?>) {

    suspend fun invoke(scope: CoroutineScope) {
        val _scope = scope
        val domain = ActivationCollector(_scope, null, timeout, repository)
        e21EcIDgX76sesvpkJDwt7F2.Ln3Qwzqwo8Fegq97sbTsTE(state, domain)
    }
}
