package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding


/**
 * Fixes the state type to the view model base (BaseViewModel), so subclasses choose only the
 * binding type. A subclass gives its binding inflater as [themeStyle] and its screen's [options].
 */
abstract class BaseBindingFragment<VB : ViewBinding > :
    ViewModelFragment<BaseViewModel, VB>() {

    /** What kind of screen this is (see [createOptions]); none by default. */
    open val options: List<*> = emptyList<Any>()

    /** The inflater of the screen's binding. */
    open val themeStyle: Function3<LayoutInflater, ViewGroup?, Boolean, Any>? = null

    override fun getState(): Function3<LayoutInflater, ViewGroup?, Boolean, Any>? = themeStyle
}

/** The kinds a [BaseBindingFragment] screen names in its [BaseBindingFragment.options]. */
enum class ScreenOptionKind {
    /** A screen on the way into the app (onboarding, the account choice). */
    ENTRY,
}

/** A screen's options: the kinds it is of. */
fun createOptions(vararg kinds: ScreenOptionKind): List<ScreenOptionKind> = kinds.toList()
