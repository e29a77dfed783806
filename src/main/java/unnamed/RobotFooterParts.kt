package unnamed

import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.viewbinding.ViewBinding

/**
 * The binding of an included layout used through its root: the registration form's error labels
 * (ReRegistrationFragmentView) and the robot footer's three items (RobotFooterBindingInflater).
 */
class ErrorLabelBinding(private val rootView: View) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): ErrorLabelBinding = ErrorLabelBinding(view)
    }
}

/**
 * Layout robot_fragment_footer: the robot screen's footer part (TutorialFragment): its three
 * items in order, the second the secondary strategy item, and the separator before the third
 * (footerSecondSeparator), which the part hides with the second item.
 */
class RobotFooterBinding(
    private val rootView: LinearLayout,
    @JvmField val footerSecondSeparator: View,
    @JvmField val firstItem: ErrorLabelBinding,
    @JvmField val secondaryStrategy: ErrorLabelBinding,
    @JvmField val thirdItem: ErrorLabelBinding,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView
}

/**
 * The view-model store's owner this producer gives, looked up once on first read, in [mode]
 * ([index]: which lambda it is): the fragment, or for the activity-scoped variants (which give the
 * activity's store) an owner of that store.
 */
fun FragmentViewModelStoreLambda.applyIndexed(index: Int, mode: LazyThreadSafetyMode): Lazy<ViewModelStoreOwner> =
    lazy(mode) {
        when (val owner = invoke()) {
            is ViewModelStore -> object : ViewModelStoreOwner {
                override val viewModelStore: ViewModelStore = owner
            }
            else -> owner as ViewModelStoreOwner
        }
    }
