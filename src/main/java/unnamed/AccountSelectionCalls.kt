package unnamed

import com.api.core.backend.domain.models.responseModels.CommonAccount

/**
 * The account selection sheet's calls under the names SubmitAccountCoroutine makes them by: the
 * chosen backend account becomes the selected one (its mode, and for a real account its id), and
 * the sheet's callbacks are told the choice is made (the sheet goes away).
 */
suspend fun CaptchaUseCaseSuspend.selectAccount(account: CommonAccount) =
    invoke(AccountWrapper.Account(account.id, account.type, account.amount, account.currency))

/** The account was chosen: the sheet is done, as when it is dismissed. */
@Suppress("UNUSED_PARAMETER")
fun DismissListener.onSelected(account: CommonAccount) = onDismiss()
