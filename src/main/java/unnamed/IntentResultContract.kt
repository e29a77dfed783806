package unnamed
import androidx.activity.result.contract.ActivityResultContract.SynchronousResult

import android.content.Intent
import androidx.activity.ComponentActivity

/**
 * Contract for starting an activity with an [Intent] and turning its result into a value.
 */
abstract class IntentResultContract  {

    /**
     * Returning null means no shortcut result, so the activity is started through createIntent.
     */
    open fun getSynchronousResult(
        context: ComponentActivity,
        input: Any?
    ): SynchronousResult<Any?>? {
        return null
    }

    abstract fun parseResult(resultCode: Int, intent: Intent?): Any?
    abstract fun createIntent(context: ComponentActivity, input: Any?): Intent

}
