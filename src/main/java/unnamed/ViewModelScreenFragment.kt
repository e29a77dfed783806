package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding

/**
 * Screen (a [ScreenFragment]) that holds a view model and a view binding without fixing their
 * types: subclasses cast [viewModel] and [binding] to their own classes.
 *
 * A subclass gives its view model as a lazy from one of [createViewModel], [createPartsHolder] or
 * [provideViewModelFactory] or [viewModelDelegate] (the first that is not null is used), and its
 * binding inflater from [getBindingInflater] or [getState]. The binding lives from onCreateView to onDestroyView; [onViewReady] runs at the end
 * of onViewCreated.
 */
abstract class ViewModelScreenFragment : BaseScreenFragment() {

    private var viewModelHolder: Lazy<ViewModel>? = null

    private var currentBinding: ViewBinding? = null

    /** Background colour of the toolbar the screen shows, or null for the theme's. */
    open val toolbarBackground: Int? = null

    /** The toolbar's background (a theme attribute), or null for the theme's (the settings screen's name for it). */
    open fun toolbarBackgroundAttr(): Int? = toolbarBackground

    /** How the screen's toolbar is styled (the settings screen's name). */
    open fun toolbarStyle(): ToolbarConfig = ToolbarMode.DEFAULT

    /** The same, under the activation screen's name (PartsHostFragment). Nothing reads it yet. */
    open val uiStyle: ToolbarConfig = ToolbarMode.DEFAULT

    /** The screen's background colour (a colour resource), set on its view once created; null: the layout's. */
    open val color: Int? = null

    /** The story ids the screen shows (the stories screen's); none by default. */
    open val storyIds: List<String> = emptyList()

    /** The binding inflater under the stories screen's name; after [getBindingInflater] and [getState]. */
    open val binder: Function3<LayoutInflater, ViewGroup?, Boolean, Any?>? = null

    /** Starts the screen's stories over (the stories screen); nothing by default. */
    open fun restartStories() {}

    open fun createViewModel(): Lazy<ViewModel>? = null

    open fun createPartsHolder(): Lazy<ViewModel>? = null

    open fun provideViewModelFactory(): Lazy<ViewModel>? = null

    /** The view model's lazy, under the name the onboarding pages and the activation button part give it by. */
    open val viewModelDelegate: Lazy<ViewModel>?
        get() = null

    /** The view model's lazy, under the name the one-action parts (the account screen's log-out part) give it by. */
    open fun viewModelLazy(): Lazy<ViewModel>? = null

    /** The lazy the subclass gives its view model by. */
    protected open fun findViewModelLazy(): Lazy<ViewModel>? =
        createViewModel() ?: createPartsHolder() ?: provideViewModelFactory() ?: viewModelDelegate ?: viewModelLazy()

    /** Inflates the screen's binding: (inflater, container, attachToParent) -> binding. */
    open fun getState(): Function3<LayoutInflater, ViewGroup?, Boolean, Any>? = null

    /** The binding inflater, under the name the onboarding pages give it by; before [getState]. */
    open fun getBindingInflater(): Function3<LayoutInflater, ViewGroup?, Boolean, Any>? = null

    /** The binding inflater under the support screen's name; after [getState]. */
    open fun getScreenKind(): Function3<LayoutInflater, ViewGroup?, Boolean, Any>? = null

    /** The state the screen reports to the screens around it; none by default. */
    open fun screenState(): ScreenState? = null

    /** Runs once the view and binding exist, after onViewCreated. */
    open fun onViewReady() {}

    /** Starts the view model's first load when the view is created, before [onViewReady] (the trading history screen's). */
    open fun loadInitialData() {}

    /** Starts collecting the view model's flows into the view, after [onViewReady] (the chart and stories parts' name). */
    open fun startObservingFlows() {}

    /** Which part of its screen the fragment is, where it names one (BigStoriesLoadState); nothing reads it yet. */
    open val viewStateExtractor: Any? = null

    /**
     * The binding's inflater, under the name the one-action parts (LogoutFragment) give it by; they
     * are always inflated into their container. After [getBindingInflater] and [getState].
     */
    open val viewState: ((LayoutInflater, ViewGroup, Boolean) -> ViewBinding)? = null

    /** A one-action part binds its button here (the log-out part's), before [onViewReady]. */
    open fun bindLogoutButton() {}

    /** The one-action part's button was pressed: its view model ([BaseAction]) runs the action. */
    fun clickOnLogoutButton() {
        (viewModel as BaseAction).execute()
    }

    /**
     * The view model, created on first read from the subclass's lazy; null when the subclass
     * gives none.
     */
    open val viewModel: Any?
        get() {
            val lazy = viewModelHolder
                ?: findViewModelLazy()?.also { viewModelHolder = it }
            return lazy?.value
        }

    /** The binding of the current view; reading it outside the view's lifetime throws. */
    open val binding: ViewBinding
        get() = requireBinding()

    fun requireBinding(): ViewBinding =
        currentBinding ?: throw IllegalStateException(
            "Binding of ${javaClass.simpleName} is read outside its view's lifetime"
        )

    fun requireViewBinding(): ViewBinding = requireBinding()

    /** Inflates the binding the subclass gives; without one, no view is created. */
    protected open fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding? =
        (getBindingInflater() ?: getState() ?: getScreenKind() ?: binder)?.invoke(inflater, container, false) as ViewBinding?
            ?: container?.let { viewState?.invoke(inflater, it, false) }

    /**
     * The screens' cache adds the same fragment again after its removal cleared its view model: the
     * view model is looked up again, in the store of this creation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        viewModelHolder = null
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val created = inflateBinding(inflater, container)
        currentBinding = created
        return created?.root ?: super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        color?.let { view.setBackgroundColor(androidx.core.content.ContextCompat.getColor(view.context, it)) }
        bindLogoutButton()
        loadInitialData()
        onViewReady()
        startObservingFlows()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        currentBinding = null
    }
}

/** A binding inflater: (inflater, container, attachToParent) -> binding. */
typealias BindingInflater = Function3<LayoutInflater, ViewGroup?, Boolean, Any>
