package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * The assets part's binding inflater (R8's singleton [Initial]): its state, as the start button
 * part's PartsState.INITIAL is its own (ViewModelScreenFragment's getState).
 */
class UiState private constructor() : Function3<LayoutInflater, ViewGroup?, Boolean, FragmentTradingSettingsBinding> {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentTradingSettingsBinding =
        FragmentTradingSettingsBinding.inflate(inflater, parent, attachToParent)

    companion object {
        @JvmField
        val Initial = UiState()
    }
}

/** The robot screen's assets part's loading state (AssetLoadingFragment): the shimmer until ready or failed. */
sealed interface AssetsState {
    object Initial : AssetsState
    object Loading : AssetsState

    /** The assets are loaded; [isAutoSelectedShow] asks for the auto-selection text. */
    data class Ready(val isAutoSelectedShow: Boolean) : AssetsState

    object Error : AssetsState
}

/** The assets part's events: the part's activate button to its view model, the asset sheet request back. */
interface TradingSettingsEvent {
    object ActivateAccountClicked : TradingSettingsEvent

    /** Opens the trading assets sheet. */
    object ShowTradingAssets : TradingSettingsEvent
}

/** The trading assets' activation state the assets part follows. */
sealed interface TradingAssetsState {
    object Initial : TradingAssetsState
    object Activated : TradingAssetsState
    object Activating : TradingAssetsState
    object ActivatingError : TradingAssetsState
}

/**
 * Collects the flow into [action] while [owner] is at least started (again from the start each time
 * it starts); ends with the owner's lifecycle scope.
 */
fun <T> Flow<T>.collectIn(owner: LifecycleOwner, action: suspend (T) -> Unit) {
    owner.lifecycleScope.launch {
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            collect { action(it) }
        }
    }
}

/** Makes the view visible. */
fun View.show() {
    visibility = View.VISIBLE
}
