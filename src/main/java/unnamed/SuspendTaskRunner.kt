/*
 * Collects a preference flow inside runStep for the given lifecycle host and state, passing each
 * value to the auth fragment.
 */
package unnamed

import androidx.lifecycle.Lifecycle.State as LifecycleState

class SuspendTaskRunner(
    val store: LifecycleHost,
    val key: LifecycleState,
    val preferences: PreferenceFlow,
    val value: AbstractAuthFragment
) {
    suspend fun run(){
        runStep (store, key){
            preferences.collect {
                value.observeAuthDataResult(it)
            }

        }
    }

}
