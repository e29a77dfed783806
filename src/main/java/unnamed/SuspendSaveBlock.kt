/*
 * Restarts an ActionCollector over the config and fragment each time this owner's lifecycle
 * reaches the state.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

suspend fun LifecycleOwner.saveBlock(lifecycleState: Lifecycle.State, appConfig : AppConfig, block : CreateAccountFragment){
    repeatOnLifecycle(lifecycleState, block = ActionCollector(appConfig, null, block))
}
