/*
 * Inside repeatInState for owner and parameter, passes each banner observed from source to
 * method's showStandardBanner.
 */
package unnamed

import androidx.lifecycle.Lifecycle.State as LifecycleState

suspend fun CoroutineActionFunction(
	owner: LifecycleHost,
	parameter: LifecycleState,
	source: FlowSource<LoginBanner>,
	method: TargetFragment<LoginFragment>,
) {
	repeatInState(owner, parameter) {
		source.observeBanner {
			method.showStandardBanner(it)
		}
	}
}
