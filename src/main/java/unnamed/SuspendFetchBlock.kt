/*
 * Runs a FetchBlock built from the config and binding each time the owner's lifecycle reaches the
 * given state, until the owner is destroyed.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

suspend fun stopLifecycleOwner(existingExecutablePath: LifecycleOwner, targetExecutableFilePath: Lifecycle.State, settingsBundle: AppConfig, spawnThread: RobotInfoBinding){
    existingExecutablePath.repeatOnLifecycle(targetExecutableFilePath, block = FetchBlock(settingsBundle, null, spawnThread))
}
