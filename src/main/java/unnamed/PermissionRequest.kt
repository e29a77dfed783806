package unnamed

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.first

/**
 * A runtime permission the app asks for from [activity]: [request] answers at once when the
 * permission is granted or can no longer be asked for, and otherwise asks the user and waits for
 * the answer. The preference of [getPrefsUseCase] remembers that the permission was asked once:
 * after that, a denied permission the platform no longer explains has been denied for good.
 */
abstract class PermissionRequest(val activity: Activity) {

    /** The permission asked for; a subclass names its own (here, or as PermissionConfig's property). */
    open fun getCameraPermission(): String = (this as? PermissionConfig)?.permission ?: Manifest.permission.CAMERA

    /**
     * Whether the permission was asked for before (a boolean preference); a subclass gives it here
     * or as PermissionConfig's property.
     */
    open fun getPrefsUseCase(): PreferenceUseCase<*> =
        (this as? PermissionConfig)?.prefsUseCase ?: throw IllegalStateException("${javaClass.name} names no preference")

    private var pendingAnswer: CompletableDeferred<Unit>? = null

    fun isGranted(): Boolean =
        ContextCompat.checkSelfPermission(activity, getCameraPermission()) == PackageManager.PERMISSION_GRANTED

    /**
     * Runs [onGranted] when the permission is (or becomes) granted, [onPermanentlyDenied] when it
     * was asked before and the platform no longer shows its rationale, and [onDenied] when the
     * user refuses it now.
     */
    open suspend fun request(onGranted: () -> Unit, onDenied: () -> Unit, onPermanentlyDenied: () -> Unit) {
        if (isGranted()) {
            onGranted()
            return
        }
        @Suppress("UNCHECKED_CAST")
        val asked = getPrefsUseCase() as PreferenceUseCase<Boolean>
        val askedBefore = asked.flow().first() == true
        val permission = getCameraPermission()
        if (askedBefore && !PermissionRationale.shouldShowRationale(activity, permission)) {
            onPermanentlyDenied()
            return
        }
        asked.save(true)
        val answer = CompletableDeferred<Unit>()
        pendingAnswer = answer
        val host = activity
        if (host is ComponentActivity) {
            // Registered under a key, not bound to the lifecycle: it may be launched at any time.
            val launcher = host.activityResultRegistry.register(
                "permission:$permission",
                ActivityResultContracts.RequestPermission(),
            ) { onPermissionResult() }
            try {
                launcher.launch(permission)
                answer.await()
            } finally {
                launcher.unregister()
            }
        } else {
            ActivityCompat.requestPermissions(host, arrayOf(permission), REQUEST_CODE)
            answer.await()
        }
        if (isGranted()) onGranted() else onDenied()
    }

    /**
     * The user answered (or came back from the app's settings, MainActivity.onActivityResult): a
     * waiting [request] checks the permission again.
     */
    fun onPermissionResult() {
        pendingAnswer?.complete(Unit)
        pendingAnswer = null
    }

    companion object {
        /** The request code the activity hands answers back under (MainActivity's 1014). */
        const val REQUEST_CODE = 1014
    }
}
