package unnamed

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBinding
import com.base.feature.alertdialog.screen.StarViewGroup
import kotlinx.coroutines.launch

/**
 * A dialog's content (RateAppDialog's base): its views from [layoutFactory], bound once the dialog
 * is created ([onDialogCreated]); its host [DialogContentFragment] shows it under [getTag].
 */
abstract class BaseDialogContent<B : ViewBinding>(val params: Any) {

    abstract val layoutFactory: (LayoutInflater, ViewGroup?, Boolean) -> B

    private var currentBinding: B? = null

    /** The content's views while its dialog is shown. */
    val binding: B get() = currentBinding ?: throw IllegalStateException("${javaClass.simpleName}'s views are read while it is not shown")

    internal var host: DialogFragment? = null

    /** Told once the dialog is gone. */
    internal var onClosed: (() -> Unit)? = null

    /** The dialog's action button (the layouts' active_btn) enabled or not. */
    var isButtonEnabled: Boolean
        get() = binding.root.findViewById<View>(ViewIds.active_btn)?.isEnabled ?: false
        set(value) { binding.root.findViewById<View>(ViewIds.active_btn)?.isEnabled = value }

    open fun onDialogCreated(dialog: Dialog?) {}

    open fun onDestroy() {}

    abstract fun getTag(): String

    /** Closes the dialog. */
    fun dismiss() {
        host?.dismissAllowingStateLoss()
    }

    internal fun inflate(inflater: LayoutInflater, container: ViewGroup?): View =
        layoutFactory(inflater, container, false).also { currentBinding = it }.root

    internal fun release() {
        onDestroy()
        currentBinding = null
        host = null
        onClosed?.invoke()
    }
}

/** The dialog fragment a [BaseDialogContent] is shown in. */
class DialogContentFragment(private val content: BaseDialogContent<*>? = null) : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Not restored after a process death: the content (and its actions) are gone.
        if (content == null) dismissAllowingStateLoss() else content.host = this
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        content?.inflate(inflater, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        content?.onDialogCreated(dialog)
    }

    override fun onDestroy() {
        content?.release()
        super.onDestroy()
    }
}

/**
 * The rate-app dialog's actions: [onLaterSelected] (the dialog put off, given the dialog) and
 * [onRateSelected] (the stars given).
 */
class DialogParams(
    val onLaterSelected: (BaseDialogContent<*>) -> Unit,
    val onRateSelected: (Int) -> Unit,
)

/** The rate-app dialog's views (layout rate_app_dialog): the stars, the later (close) button and the rate button. */
class RateAppBinding(
    val rootView: ConstraintLayout,
    val galleryView: StarViewGroup,
    val laterButton: ImageView,
    val rateButton: Button,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): RateAppBinding {
            val view = inflater.inflate(R.layout.rate_app_dialog, parent, attachToParent)
            return RateAppBinding(
                view as ConstraintLayout, view.findViewById<View>(ViewIds.star_container) as StarViewGroup,
                view.findViewById<View>(ViewIds.close_icon) as ImageView, view.findViewById<View>(ViewIds.active_btn) as Button,
            )
        }
    }
}

/**
 * The activity's alert dialogs: the requests [ShowAlertDialogUseCase] takes, shown while the
 * activity is started. A rate-us request ([LaunchConfig]) is the rate-app dialog: put off, it
 * closes (the config's dismiss); rated, it closes and the stars are sent (agreed to rate the app
 * in the store from four stars on). Other requests are left to the screens that show them.
 */
fun FragmentActivity.collectAlertDialogs(dialogs: ShowAlertDialogUseCase) {
    lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            dialogs.requests.collect { request ->
                val config = request.dialog as? LaunchConfig ?: return@collect
                lateinit var content: RateAppDialog
                content = RateAppDialog(DialogParams(
                    onLaterSelected = { dialog -> dialog.dismiss(); config.onDismiss() },
                    onRateSelected = { stars ->
                        content.dismiss()
                        config.onSend(stars, stars >= STORE_RATING_STARS)
                    },
                ))
                content.onClosed = { dialogs.onShowAlertDialogCompleted() }
                DialogContentFragment(content).show(supportFragmentManager, content.getTag())
            }
        }
    }
}

/** The stars from which a rating is taken to the store. */
private const val STORE_RATING_STARS = 4
