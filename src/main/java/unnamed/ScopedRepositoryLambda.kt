/*
 * Runs a profile-edit updater, built from the caller's scope and the fragment, through the
 * repository.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class ScopedRepositoryLambda(private val repository: ValueFlow, private val dispatcher: ProfileEditFragment) {
    suspend fun run(scope: CoroutineScope) {
        repository.runUpdater(ProfileEditUpdater(scope, dispatcher, 0))
    }
}
