/*
 * Settings screen for one-click deals. It creates its view model lazily from factory, store and
 * extras producers, and the store and extras producers share one lazily made owner. Once the view
 * exists, it starts three collectors for state, events and language changes from the view
 * lifecycle owner's scope, each given the STARTED state. It then sets click listeners and texts on
 * three included rows and sets up the toolbar with the host activity. The toolbar background and
 * style come from two fixed fields that the overrides return.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.api.resources.CenteredToolbar
import androidx.lifecycle.Lifecycle.State as LifecycleState
import kotlin.LazyThreadSafetyMode as LazyMode

class OneClickDealsFragment(
    @JvmField val viewModelFactory: ViewModelFactory
) : ViewModelScreenFragment() {

    override val toolbarBackground: Int? = ThemeAttrs.toolbarBackground

    @JvmField
    val toolbarMode: ToolbarMode = ToolbarMode.SETTINGS

    override fun createViewModel(): LazyViewModel {
        val factoryProducer = ViewModelFactoryProducer(this, 14)
        // Both the store and extras producers receive this one owner lazy, so both resolve the
        // same owner; LazyMode.NONE means the lazy has no synchronization.
        val owner = SharedCalls.lazyOf(ViewModelOwnerProducer(this, 19), 16, LazyMode.NONE)
        return ViewModelLazies.create(
            this,
            OneClickDealsViewModel::class,
            ViewModelStoreProducer(owner, 15),
            CreationExtrasProducer(owner, 15),
            factoryProducer
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // viewModel!! throws if the view model is still null when the view is created.
        val stateFlow = (viewModel!! as OneClickDealsViewModel).state
        val state = LifecycleState.STARTED
        val owner = viewLifecycleOwner
        CoroutineLauncher.launch(LifecycleScopes.scopeOf(owner), null, null,
            SettingsStateObserver(owner, state, stateFlow, null, this), 3)
        val eventFlow = (viewModel!! as OneClickDealsViewModel).events
        val owner1 = viewLifecycleOwner
        CoroutineLauncher.launch(LifecycleScopes.scopeOf(owner1), null, null,
            SettingsEventObserver(owner1, state, eventFlow, null, this), 3)
        val languageFlow = (viewModel!! as OneClickDealsViewModel).languageChanges
        val owner2 = viewLifecycleOwner
        CoroutineLauncher.launch(LifecycleScopes.scopeOf(owner2), null, null,
            LanguageObserver(owner2, state, languageFlow, null, this), 3)

        val binding = requireBinding() as OneClickDealsBinding
        // Each row gets its own listener instance, and only the second argument, 0, 1 or 2, tells
        // them apart.
        binding.cardView.root.setOnClickListener(OneClickDealsClickListener(this, 0))
        binding.rootView.root.setOnClickListener(OneClickDealsClickListener(this, 1))
        binding.switchView.root.setOnClickListener(OneClickDealsClickListener(this, 2))
        val binding1 = requireBinding() as OneClickDealsBinding
        (binding1.rootView.cardView as TextView).setText(Strings.one_click_deals_text)
        binding1.rootView.titleView.setText(Strings.open_deals_without_confirm)
        val switchView = binding1.switchView
        (switchView.cardView as TextView).setText(Strings.one_click_stop_text)
        switchView.titleView.setText(Strings.one_click_stop_description)
        val centeredToolbar: CenteredToolbar = binding1.centeredToolbar
        val activity = requireActivity()
        // The toolbar needs the host activity, so requireActivity throws if the fragment is not
        // attached.
        centeredToolbar.setupToolbar(activity)
    }

    /**
     * Supplies the inflate function the base class uses to create this screen's view binding.
     */
    override fun getState(): Function3<android.view.LayoutInflater, android.view.ViewGroup?, Boolean, Any> = SettingsFragmentBinding::inflate

    override fun toolbarBackgroundAttr(): Int? {
        return toolbarBackground
    }

    override fun toolbarStyle(): ToolbarConfig {
        return toolbarMode
    }

}
