/*
 * Supplies the activity's default view model creation extras as a zero-argument callback.
 */
package unnamed

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelCreationExtrasProvider(
    val activity: ComponentActivity,
    val caseIndex: Int,
) : LambdaBase(0), Function0<CreationExtras> {
    override fun invoke(): CreationExtras = when (caseIndex) {
        0 -> creationExtras()
        else -> creationExtras()
    }

    /**
     * Both branches return the same value, so caseIndex does not change the result.
     */
    fun creationExtras(): CreationExtras = when (caseIndex) {
        0 -> activity.defaultViewModelCreationExtras
        else -> activity.defaultViewModelCreationExtras
    }
}
