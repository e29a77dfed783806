package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/*
 * The launch screen's notification-permission step (CombineSuspendLambda, which the launch view
 * model starts with the launch: LaunchAppViewModel.processIntent(OpenHome)) under the names it
 * uses.
 */

object PermissionFlows {
    /**
     * Checks [request]'s permission in [continuation]'s context and goes on with one of three
     * callbacks: [onGranted] when it is granted, [onAsk] when it may be asked for (the asked flag
     * is stored first), [onDeniedForGood] when it was asked before and the platform no longer
     * explains it. The check runs on its own, so this returns at once.
     */
    @JvmStatic
    fun afterPermissionChecked(
        request: PermissionRequest,
        onGranted: () -> Unit,
        onAsk: () -> Unit,
        onDeniedForGood: () -> Unit,
        continuation: Continuation<*>,
    ): Any? {
        CoroutineScope(continuation.context).launch {
            if (request.isGranted()) return@launch onGranted()
            @Suppress("UNCHECKED_CAST")
            val asked = request.getPrefsUseCase() as PreferenceUseCase<Boolean>
            val permission = request.getCameraPermission()
            if (asked.flow().first() == true && !PermissionRationale.shouldShowRationale(request.activity, permission)) {
                return@launch onDeniedForGood()
            }
            asked.save(true)
            onAsk()
        }
        return Unit
    }
}

/**
 * CombineSuspendLambda's callbacks on the launch view model, by [id]: 0 granted (notifications
 * on), 1 ask (the screen asks through its launcher: PermissionRequestLambda), 2 denied for good
 * (not asked again; notifications off).
 */
class PermissionCallback(private val viewModel: LaunchAppViewModel, private val id: Int) : () -> Unit {
    override fun invoke() {
        when (id) {
            0 -> viewModel.setNotificationsEnabled(true)
            1 -> ViewModelScopes.scopeOf(viewModel).launch { PermissionRequestLambda(viewModel)(this) }
            else -> viewModel.setNotificationsEnabled(false)
        }
    }
}
