/*
 * Suspend function object that selects the given account through the view model's use case and
 * then notifies its selection callback, in that order.
 */
package unnamed

import com.api.core.backend.domain.models.responseModels.CommonAccount
import kotlinx.coroutines.CoroutineScope

internal class SubmitAccountCoroutine(
    private val presenter: AccountSelectionViewModel,
    private val account: CommonAccount,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        presenter.selectAccountUseCaseApi.selectAccount(account)
        presenter.accountSelectionCallback.onSelected(account)
    }
}
