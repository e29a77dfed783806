/*
 * Inside repeatInState for owner and parameter, hands the fragment method to source's
 * collectForgotPassword.
 */
package unnamed

import androidx.lifecycle.Lifecycle.State as LifecycleState

suspend fun CoroutineDataFunction(
	owner: LifecycleHost,
	parameter: LifecycleState,
	source: FlowSource<LoginState>,
	method: AbstractForgotPasswordFragment,
) {
	repeatInState(owner, parameter) {
		source.collectForgotPassword(method)
	}
}
