package unnamed

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The notification permission as the launch found it: [onInit] (the launch's internet step calls
 * it first) reads whether the app may post notifications, so that the launch screen's permission
 * request can be told apart from the state the user already had. Null until the first launch step.
 */
class NotificationPermissionAnalyticsUseCase(private val context: Context) {

    private val enabledAtLaunch = MutableStateFlow<Boolean?>(null)

    /** Whether notifications were enabled when the launch started; null before [onInit]. */
    val notificationsEnabledAtLaunch: StateFlow<Boolean?> = enabledAtLaunch.asStateFlow()

    fun onInit() {
        enabledAtLaunch.value = NotificationManagerCompat.from(context).areNotificationsEnabled()
    }
}
