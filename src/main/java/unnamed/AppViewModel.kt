package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope

/**
 * Base of the view models over the app's data (the deposit and platform screens'
 * BaseDepositPresenter): [refresh] reloads the screen, [refreshFlow] is the reload's work.
 */
abstract class AppViewModel(val appData: AppDataRepository) : ViewModel() {

    /** Reloads the screen's data (BaseDepositPresenter launches [refreshFlow]). */
    abstract fun refresh()

    /** The scope the screen's work runs in: this view model's, cancelled when it is cleared. */
    fun scopeOf(): CoroutineScope = viewModelScope

    /** The reload's work; nothing unless a subclass overrides it. */
    open suspend fun refreshFlow() {}
}
