/*
 * For each non-null resources state from the flow, re-enables the forgot-password button at full
 * opacity if the fragment has one, and passes the state's hint plus the phone number hint string
 * to the fragment; null states are skipped.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

private suspend fun CoroutineScope.collectInto(
    src: Flow<InitResourcesUseCase.State?>, target: AbstractForgotPasswordFragment
) {
    src.collect { state: InitResourcesUseCase.State? ->
        state?.let {
            target.forgotPasswordButton?.run {
                isEnabled = true
                alpha = 1.0F
            }
            target.showPhoneNumberHint(it.hint, target.getString(R.string.forgot_password_phone_number_hint))
        }
    }
}
