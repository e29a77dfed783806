package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.viewbinding.ViewBinding
import com.api.resources.CenteredToolbar
import com.google.android.material.card.MaterialCardView
import com.google.android.material.materialswitch.MaterialSwitch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

/**
 * The settings screen's views (layout settings_fragment, as SettingsBindingInflater looks them
 * up): the toolbar, the language row ([languageButton]: its flag, title and arrow) and the two
 * switch rows ([oneClickDeal], [oneClickStopRobot]: title, description, switch).
 */
class SettingsFragmentBinding(
    private val rootLayout: ConstraintLayout,
    val centeredToolbar: CenteredToolbar,
    val languageButton: ItemCardBinding,
    val oneClickDeal: ItemCardBinding,
    val oneClickStopRobot: ItemCardBinding,
) : ViewBinding {
    override fun getRoot(): View = rootLayout

    /** The rows under the names the settings screen (OneClickDealsFragment) reads them by. */
    val cardView: ItemCardBinding get() = languageButton
    val rootView: ItemCardBinding get() = oneClickDeal
    val switchView: ItemCardBinding get() = oneClickStopRobot

    companion object {
        /** Inflates settings_fragment; a missing view fails with its id's name. */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): SettingsFragmentBinding {
            val root = inflater.inflate(R.layout.settings_fragment, parent, false)
            if (attach) parent!!.addView(root)
            fun <T : View> find(within: View, id: Int): T =
                within.findViewById(id) ?: throw NullPointerException(
                    "Missing required view with ID: " + within.resources.getResourceName(id)
                )
            val language = find<MaterialCardView>(root, ViewIds4.change_language_btn)
            return SettingsFragmentBinding(
                root as ConstraintLayout,
                find(root, ViewIds4.centered_toolbar),
                ItemCardBinding(
                    language,
                    find<AppCompatImageView>(language, ViewIds4.lang_icon),
                    find<TextView>(language, ViewIds4.language_btn_item_title),
                    find<AppCompatImageView>(language, ViewIds4.next_icon),
                ),
                ItemCardBinding.bindTitleSwitchItem(find(root, ViewIds4.one_click_deal_view)),
                ItemCardBinding.bindTitleSwitchItem(find(root, ViewIds4.one_click_stop_robot)),
            )
        }
    }
}

/** The settings screen's binding under the screen's name. */
typealias OneClickDealsBinding = SettingsFragmentBinding

/** A screen's view model, as its fragment gives it lazily. */
typealias LazyViewModel = Lazy<ViewModel>

/** How a screen's toolbar is styled (ViewModelScreenFragment.toolbarStyle). */
typealias ToolbarConfig = ToolbarMode

/** The lazily made view model owner the store and extras producers share. */
object SharedCalls {
    @JvmStatic
    fun lazyOf(owner: () -> ViewModelStoreOwner, index: Int, mode: LazyThreadSafetyMode): Lazy<ViewModelStoreOwner> =
        lazy(mode, owner)
}

/** A fragment's view model lazy (androidx's createViewModelLazy). */
object ViewModelLazies {
    @JvmStatic
    fun <VM : ViewModel> create(
        fragment: Fragment,
        viewModelClass: KClass<VM>,
        store: () -> ViewModelStore,
        extras: () -> CreationExtras,
        factory: () -> ViewModelProvider.Factory,
    ): Lazy<VM> = fragment.createViewModelLazy(viewModelClass, store, extras, factory)
}

/** Sets the screen's toolbar up as the activity's action bar (its up button goes back). */
fun Toolbar.setupToolbar(activity: FragmentActivity) = setupWithActivity(activity)

/** Collects [flow] into [show] while [owner] is at least [state]. */
private fun <T> collectWhile(owner: LifecycleOwner, state: Lifecycle.State, flow: Flow<T>, show: (T) -> Unit): suspend CoroutineScope.() -> Unit = {
    owner.repeatOnLifecycle(state) { flow.collect { show(it) } }
}

/** The one-click deals switch follows the view model's [flow] (UiUpdateCollector's reading). */
fun SettingsStateObserver(owner: LifecycleOwner, state: Lifecycle.State, flow: Flow<Boolean>, continuation: Any?, fragment: OneClickDealsFragment): suspend CoroutineScope.() -> Unit =
    collectWhile(owner, state, flow) { (fragment.requireBinding() as SettingsFragmentBinding).oneClickDeal.switchView.let { view -> (view as MaterialSwitch).isChecked = it } }

/** The one-click stop switch follows the view model's [flow] (UiUpdateCollector2's reading). */
fun SettingsEventObserver(owner: LifecycleOwner, state: Lifecycle.State, flow: Flow<Boolean>, continuation: Any?, fragment: OneClickDealsFragment): suspend CoroutineScope.() -> Unit =
    collectWhile(owner, state, flow) { (fragment.requireBinding() as SettingsFragmentBinding).oneClickStopRobot.switchView.let { view -> (view as MaterialSwitch).isChecked = it } }

/** The language row shows the app's language: its name and flag (UiUpdateCollector3's reading). */
fun LanguageObserver(owner: LifecycleOwner, state: Lifecycle.State, flow: Flow<LanguageModel>, continuation: Any?, fragment: OneClickDealsFragment): suspend CoroutineScope.() -> Unit =
    collectWhile(owner, state, flow) { language ->
        val row = (fragment.requireBinding() as SettingsFragmentBinding).languageButton
        row.titleView.text = language.languageName
        (row.cardView as AppCompatImageView).setImageResource(language.languageIntResource)
    }

/**
 * The settings screen's rows ([row]: 0 the language row, 1 one-click deals, 2 one-click stop):
 * the language row opens the language screen, a switch row turns its switch over.
 */
class OneClickDealsClickListener(private val fragment: OneClickDealsFragment, private val row: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val viewModel = fragment.viewModel as OneClickDealsViewModel
        when (row) {
            0 -> viewModel.onLanguageClick()
            1 -> viewModel.toggleOneClickDeals()
            else -> viewModel.toggleOneClickStop()
        }
    }
}
