package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding

/**
 * A screen part over [ViewModelScreenFragment] with its view model [VM] and binding [VB] typed, under the
 * names the account screen's settings part (InAppReviewSettingsFragment) gives its pieces by: the
 * binding's inflater [getLifecycle], the views bound in [bindViews] once the view exists, the
 * view model's lazy [viewModel] (read at each use: `viewModel.value`).
 */
abstract class BindingPartFragment<VM : ViewModel, VB : ViewBinding> : ViewModelScreenFragment() {

    /** The binding's inflater (a Java-interface Function3, as the settings part's inflater is). */
    abstract val getLifecycle: kotlin.jvm.functions.Function3<LayoutInflater, ViewGroup?, Boolean, VB>

    /** Binds the part's views, once the view and binding exist. */
    abstract fun bindViews()

    abstract override val viewModel: Lazy<VM>

    override fun getState(): BindingInflater? = { inflater, parent, attach -> getLifecycle.invoke(inflater, parent, attach) }

    override fun onViewReady() {
        super.onViewReady()
        bindViews()
    }

    /** The current view's binding. */
    @Suppress("UNCHECKED_CAST")
    @JvmName("getPartBinding")
    fun getBinding(): VB = binding as VB
}

/**
 * The fragment's view model of class [VM], kept in the fragment's view-model store and made on
 * first use by [create].
 */
inline fun <reified VM : ViewModel> Fragment.assistedStoreViewModel(noinline create: () -> VM): Lazy<VM> =
    viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = create() as T
        }
    }

/** The view model of class [VM] from the activity's factory. */
inline fun <reified VM : ViewModel> ViewModelFactory.create(): VM = create(VM::class.java)

/** The rate-the-app row's icon (the account settings part). */
object RateDrawableResources {
    @JvmField
    val ic_rate_app: Int = R.drawable.ic_rate_app
}

/** The row arrow's icon (the account settings part): the app's right arrow. */
object ArrowDrawableResources {
    @JvmField
    val ic_right_arrow: Int = DrawableResources.ic_right_arrow
}
