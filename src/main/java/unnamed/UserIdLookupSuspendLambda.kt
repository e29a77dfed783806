/*
 * Stores the current session user's id in the steps store; a null session stores null.
 */
package unnamed

import com.api.core.backend.repositories.user.models.common.CommonUser

class UserIdLookupSuspendLambda(
    private val viewModel: AccountActivationViewModel
) {
    suspend operator fun invoke() {
        viewModel.stepsStore.saveUserId((viewModel.appData.sessionFlow.value as CommonUser?)?.id)
    }
}
