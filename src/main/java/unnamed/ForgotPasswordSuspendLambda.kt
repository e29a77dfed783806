/*
 * Runs a forgot-password request for CreateAccountPresenter as a suspend step. It first waits on
 * the presenter's initializeExecutor, then sends the entered email and password input to the user
 * repository. On success it tracks the event, clears the error text and launches ResumeLambda on
 * the presenter's scope. On failure it maps the error code to a message dialog. After either
 * outcome it releases the executor and clears the submitting flag.
 */
package unnamed

import com.api.core.backend.domain.models.resultModels.CommonError
import com.api.core.backend.domain.models.resultModels.ResultError
import com.api.core.backend.domain.models.resultModels.ResultOk
import com.api.core.backend.repositories.user.models.common.CommonForgotPasswordRequest
import kotlinx.coroutines.launch

internal class ForgotPasswordSuspendLambda(
    private val presenter: CreateAccountPresenter
) : SuspendLambda2() {

    suspend fun invoke() {
        // Waits for the executor before reading form state. The matching release comes after both
        // result branches.
        presenter.initializeExecutor.awaitCompletion()

        val payload = CommonForgotPasswordRequest(
            presenter.emailAddressState.value,
            presenter.passwordInput.value
        )

        when (val result = presenter.userRepository.forgotPassword(payload)) {
            is ResultOk -> {
                presenter.analyticsTracker.trackEvent(AnalyticsEvent.SUCCESS_FORGOT_PASSWORD, null)
                presenter.errorMessageState.value = ""
                // ResumeLambda runs in a new coroutine, so this method goes on to release the
                // executor without waiting for it to finish.
                ScopeProvider.scope(presenter).launch(block = ResumeLambda(presenter))
            }

            is ResultError -> {
                // The code is compared against CommonError.Codes values in turn. A code that
                // matches none of them falls through to showing the error's own text.
                val errorCode = result.error.code

                if (errorCode == CommonError.Codes.ErrorTooManyRequests.value) {
                    presenter.showMessage(
                        StringResources.error_too_many_requests,
                        descriptionRes = StringResources.error_starting_robot_description_text
                    )
                } else if (errorCode == CommonError.Codes.ErrorEmailNotExists.value ||
                    errorCode == CommonError.Codes.InvalidEmail.value ||
                    errorCode == CommonError.Codes.ValidationError.value
                ) {
                    // Only the create-account flow offers a second button for making a new
                    // account, wired to a ClickActionReference on the presenter.
                    if (presenter.isCreateAccountFlow) {
                        presenter.showMessage(
                            StringResources.email_not_found,
                            descriptionRes = StringResources.enter_the_correct_mail,
                            buttonRes = StringResources.try_again_text,
                            secondButtonRes = StringResources.create_new_account,
                            onSecondButtonClick = ClickActionReference(presenter, 22)
                        )
                    } else {
                        presenter.showMessage(
                            StringResources.forgot_password_error_description_text,
                            descriptionRes = StringResources.forgot_password_description
                        )
                    }
                } else if (errorCode == CommonError.Codes.RecoveryAlreadySent.value) {
                    // Only a description is passed here, so no title resource is set for this
                    // dialog.
                    presenter.showMessage(
                        descriptionRes = StringResources.error_password_sent
                    )
                } else {
                    presenter.showMessage(message = result.error.text)
                }
            }
        }

        presenter.initializeExecutor.release()
        presenter.submittingState.value = false
    }
}
