package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable

/**
 * A [ViewModelScreenFragment] whose view model and binding have the subclass's types: [VM] the view model
 * its lazy gives (or the screen-state type a base fixes, as BaseBindingFragment does), [VB] the
 * binding its inflater makes. A subclass that gives no inflater gets its binding from [VB]'s own
 * static inflate(LayoutInflater, ViewGroup, boolean), as generated bindings have.
 */
abstract class ViewModelFragment<VM, VB : ViewBinding> : ViewModelScreenFragment() {

    @Suppress("UNCHECKED_CAST")
    override val viewModel: VM
        get() = super.viewModel as VM

    @Suppress("UNCHECKED_CAST")
    override val binding: VB
        get() = super.binding as VB

    /** The binding's inflater, under the name the strategy part gives it by; before [VB]'s own inflate. */
    open val currentState: Function3<LayoutInflater, ViewGroup?, Boolean, VB>? = null

    /** The binding's inflater, under the names the activation and account parts give it by (bindingState, inflater); before [VB]'s own inflate. */
    open val bindingState: Function3<LayoutInflater, ViewGroup?, Boolean, VB>? = null

    /** The binding's inflater, under the robot parameters part's name; after [bindingState]. */
    open val initialState: Function3<LayoutInflater, ViewGroup?, Boolean, VB>? = null

    open val inflater: Function3<LayoutInflater, ViewGroup?, Boolean, Any?>? = null

    /** The binding's inflater, under the account screen's name; after [initialState]. */
    open fun getPartState(): PartStateInflater<VM>? = null

    /** The view model's lazy, under the profile screen's name; after [createViewModelLazy]. */
    open fun provideViewModel(): Lazy<androidx.lifecycle.ViewModel>? = null

    /** The screen is asked to take its next input afresh (the profile screen raises its flag); nothing by default. */
    open fun requestRefresh() {}

    /** The screen's toolbar style (the profile screen's); none by default. */
    open val toolbarMode: ToolbarMode? = null

    /** The screen is shown again (each resume; the account screen's name). */
    open fun onShown() {}

    override fun onResume() {
        super.onResume()
        onShown()
    }

    /** The binding's inflater, under the unavailable-trading part's name; after [inflater]. */
    open fun bindingInflater(): BindingInflater? = null

    /** Binds the view once it is created (the unavailable-trading part's name), after [observeViewModel]. */
    open fun bindUnavailableView() {}

    /** The view model, created on first read (the unavailable-trading part's name). */
    val cachedViewModel: VM?
        get() = viewModel

    /** The view model's lazy, under the account main info part's name; after the base's names. */
    open fun createViewModelLazy(): Lazy<androidx.lifecycle.ViewModel>? = null

    override fun findViewModelLazy(): Lazy<androidx.lifecycle.ViewModel>? =
        super.findViewModelLazy() ?: createViewModelLazy() ?: provideViewModel()

    /** The binding's inflater, under the trading options part's name. */
    open fun provideUiState(): Function3<LayoutInflater, ViewGroup?, Boolean, Any?>? = null

    /** Sets up the views once they exist (the trading options part's name), before [observeState]. */
    open fun setUpViews() {}

    /** The binding of the current view (the trading options part's call). */
    fun binding(): VB = binding

    /** The binding of the current view, under the account main info part's name. */
    val viewBinding: VB
        get() = binding

    /** Starts collecting the view model's state into the view, once the view is ready. */
    open fun observeState() {}

    /** Starts collecting the view model's flows into the view (the activation parts' name), after [observeState]. */
    open fun observeViewModel() {}

    /** Starts collecting the view model's flows into the view (the stub game's name), after [observeViewModel]. */
    open fun startObserving() {}

    /** The screen's name, where the screen gives it (the stub game's ScreenName.STUB_GAME); nothing reads it yet. */
    open val screenTag: ScreenTag? = null

    /** Binds the view once it is created (the robot parameters part's name), after [bindUnavailableView]. */
    open fun onViewCreated() {}

    override fun onViewCreated(view: android.view.View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpViews()
        observeState()
        observeViewModel()
        startObserving()
        bindUnavailableView()
        onViewCreated()
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding? =
        super.inflateBinding(inflater, container) ?: (currentState ?: bindingState ?: initialState)?.invoke(inflater, container, false)
            ?: getPartState()?.invoke(inflater, container, false)
            ?: (this.inflater ?: provideUiState() ?: bindingInflater())?.invoke(inflater, container, false) as ViewBinding? ?: bindingClass()?.let { type ->
            val inflate = type.methods.firstOrNull {
                it.name == "inflate" && java.lang.reflect.Modifier.isStatic(it.modifiers) &&
                    it.parameterTypes.contentEquals(INFLATE_PARAMETERS)
            } ?: return null
            inflate.invoke(null, inflater, container, false) as ViewBinding
        }

    /** The class the subclass fixes [VB] to, through the type arguments of its superclasses. */
    private fun bindingClass(): Class<*>? {
        val bound = HashMap<TypeVariable<*>, Type>()
        var type: Type? = javaClass.genericSuperclass
        while (type != null) {
            val raw = (if (type is ParameterizedType) type.rawType else type) as? Class<*> ?: return null
            if (type is ParameterizedType) {
                raw.typeParameters.forEachIndexed { i, variable ->
                    val argument = type.actualTypeArguments[i]
                    bound[variable] = (argument as? TypeVariable<*>)?.let { bound[it] } ?: argument
                }
            }
            if (raw == ViewModelFragment::class.java) {
                return when (val argument = bound[raw.typeParameters[1]]) {
                    is Class<*> -> argument
                    is ParameterizedType -> argument.rawType as? Class<*>
                    else -> null
                }
            }
            type = raw.genericSuperclass
        }
        return null
    }

    private companion object {
        val INFLATE_PARAMETERS = arrayOf(LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
    }
}

/** A screen's binding inflater, under the name the account screen gives it ([T]: the screen's view model, which names the screen only). */
@Suppress("UNUSED_TYPEALIAS_PARAMETER")
typealias PartStateInflater<T> = kotlin.jvm.functions.Function3<LayoutInflater, ViewGroup?, Boolean, out ViewBinding>
