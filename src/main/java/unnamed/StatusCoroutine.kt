/*
 * While MainActivity is resumed, stores it in StatusCallback.mainActivity, assigning it again on
 * each resume.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun MainActivity.statusCoroutine() =
    repeatOnLifecycle(Lifecycle.State.RESUMED) {
        StatusCallback.mainActivity = this@statusCoroutine
    }
