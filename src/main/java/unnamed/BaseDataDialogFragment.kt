package unnamed

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding

/**
 * The robot's profit-limit sheets (ProfitLimitWithActivationDialog, the wins-in-row
 * ProfitLimitPopupDialog): the view made by [screen], the sheet's content as the robot prepared it
 * in the data provider (RobotTrading.showProfitLimitReached sets it before the sheet opens) drawn
 * by [bindData] once the view is made. Closed, the sheet tells its dismiss callbacks (the router
 * drops its screen).
 */
abstract class BaseDataDialogFragment<T : Any, B : ViewBinding>(
    private val dataProvider: ProfitLimitWithActivationBottomSheetDataProvider,
    private val dismissListener: DismissListener,
) : WindowAnimationDialogFragment() {

    private var binding: B? = null

    /** The sheet's layout inflater (its binding a [B]). */
    abstract val screen: (LayoutInflater, ViewGroup?, Boolean) -> Any?

    /** The sheet's frame. */
    open val dialogLayout: DialogLayout = DialogLayout.DEFAULT

    /** Draws the sheet's content. */
    abstract fun bindData(data: T)

    /** The sheet's views, between onCreateView and onDestroyView. */
    fun requireBinding(): B = checkNotNull(binding) { "no view for " + javaClass.name }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(dialogLayout.style, dialogLayout.theme)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = screen(inflater, container, false) as B
        this.binding = binding
        return binding.root
    }

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dataProvider.data.value?.let { bindData(it as T) }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener.onDismiss()
    }
}

/** The sheets' frame: DEFAULT, the app's bottom sheet without a frame (as the other sheets, BaseFragment). */
enum class DialogLayout(val style: Int, val theme: Int) {
    DEFAULT(DialogFragment.STYLE_NO_FRAME, R.style.CustomBottomSheetDialogTheme),
}

/** The profit-limit sheet with the activation offer, under the name ProfitLimitWithActivationDialog reads its views by. */
typealias DialogProfitLimitWithActivationBinding = MotionViewHolder

/** The profit-limit sheets' base, under the name ProfitLimitWithActivationDialog takes it by (its content read as Any). */
typealias BaseProfitLimitDialog = BaseDataDialogFragment<Any, ViewBinding>
