package unnamed

import android.content.res.ColorStateList
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlin.reflect.KClass

/**
 * Layout robot_fragment_start_button: the robot screen's start button part (PartsFragmentEight,
 * the parts registry's robot part 4 in PartRouter's startBtn placeholder).
 */
class PartsBinding(
    private val rootView: View,
    @JvmField val startButton: MaterialButton,
) : ViewBinding {
    override fun getRoot(): View = rootView

    /**
     * Shows a [TradingButtonState] (RobotTradingPanelViewModel.tradingPanel) on the start button: its
     * enabled, shown and clickable flags, its label (none: empty) and its colour. Other values (the
     * trader's first robot status the part also collects) change nothing: the first commit shows
     * none of them.
     */
    fun render(state: Any?) {
        if (state !is TradingButtonState) return
        startButton.isEnabled = state.isEnabled
        startButton.visibility = if (state.isVisible) View.VISIBLE else View.GONE
        startButton.isClickable = state.isClickable
        startButton.text = state.textRes?.let { startButton.context.getString(it) } ?: ""
        startButton.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(startButton.context, state.colorRes))
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): PartsBinding {
            val root = inflater.inflate(R.layout.robot_fragment_start_button, parent, false)
            if (attachToParent) {
                parent!!.addView(root)
            }
            val button = ViewBindings.findChildViewById<MaterialButton>(root, R.id.start_button)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.start_button))
            return PartsBinding(root, button)
        }
    }
}

/**
 * The start button part's binding inflater (PartsFragmentEight's state, ViewModelScreenFragment.getState):
 * a function-reference singleton, [INITIAL] its one instance.
 */
class PartsState private constructor() : Function3<LayoutInflater, ViewGroup?, Boolean, PartsBinding> {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): PartsBinding =
        PartsBinding.inflate(inflater, parent, attachToParent)

    companion object {
        @JvmField
        val INITIAL = PartsState()
    }
}

/** The system's short animation time in milliseconds (config_shortAnimTime). */
fun shortAnimTime(resources: Resources): Long =
    resources.getInteger(android.R.integer.config_shortAnimTime).toLong()

/** The robot trading panel's events (the start button part dispatches ROBOT_TRADING when a run is on). */
enum class TradingEvent {
    ROBOT_TRADING,
}

/** Hands the robot trading panel's events to their collectors ([events]); one buffered, none replayed. */
class TradingEventDispatcher {
    private val mutableEvents = MutableSharedFlow<TradingEvent>(extraBufferCapacity = 1)

    val events: SharedFlow<TradingEvent> = mutableEvents

    fun dispatch(event: TradingEvent) {
        mutableEvents.tryEmit(event)
    }
}

/** RobotTradingPanelViewModel's events: their [dispatcher]. */
class RobotTradingEvents {
    val dispatcher = TradingEventDispatcher()
}

/**
 * A view-model lazy for [fragment] (androidx's Fragment.createViewModelLazy in the static form
 * the start button part calls it by: the fragment first).
 */
fun <VM : ViewModel> createViewModelLazy(
    fragment: Fragment,
    viewModelClass: KClass<VM>,
    storeProducer: () -> ViewModelStore,
    extrasProducer: () -> CreationExtras,
    factoryProducer: (() -> ViewModelProvider.Factory)?,
): Lazy<VM> = fragment.createViewModelLazy(viewModelClass, storeProducer, extrasProducer, factoryProducer)

/**
 * The start button's tap: a run starts (RobotTrading.startRobot). Showing the real account's
 * activation ("Activate"), the first commit's handler (DispatchingClickListener, left out) opens
 * the activation account selection instead, a screen the app does not build yet: nothing starts.
 */
fun RobotTradingPanelViewModel.onStartClicked() {
    if (tradingState.value.textRes != StringResources.activate_text) robotTrading.startRobot()
}
