package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings

/**
 * Layout fragment_unavailable_trading: the real-account activation part (UnavailableTradingFragment):
 * its title, image and description, the container of its one step item (stepsContainer, shown once
 * a step arrives) and the container it hides then (container: what shows until the steps arrive).
 */
class FragmentUnavailableTradingBinding(
    private val rootView: View,
    @JvmField val titleView: TextView,
    @JvmField val unavailableTradingImage: ImageView,
    @JvmField val unavailableTradingText: TextView,
    @JvmField val stepsContainer: View,
    @JvmField val container: View,
    @JvmField val stepItem: ItemActivationStepBinding,
) : ViewBinding {
    override fun getRoot(): View = rootView
}

/** Inflates fragment_unavailable_trading into its binding; a missing view is reported by its id's name. */
object UnavailableTradingBindingInflater :
    Function3<LayoutInflater, ViewGroup?, Boolean, FragmentUnavailableTradingBinding> {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentUnavailableTradingBinding {
        val root = inflater.inflate(R.layout.fragment_unavailable_trading, parent, false)
        if (attachToParent) parent!!.addView(root)
        return FragmentUnavailableTradingBinding(
            root,
            required(root, R.id.title_view),
            required(root, R.id.unavailable_trading_image),
            required(root, R.id.unavailable_trading_text),
            required(root, R.id.steps_container),
            required(root, R.id.container),
            ProfileInfoBinder.bind(required<View>(root, R.id.step_item)),
        )
    }
}

private fun <V : View> required(root: View, id: Int): V =
    ViewBindings.findChildViewById<V>(root, id)
        ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

/** Hides the view (gone) or shows it. */
fun View.hide(hidden: Boolean) {
    visibility = if (hidden) View.GONE else View.VISIBLE
}

/** The step's number as its counter shows it; a step already done shows none. */
val StepCount.text: String
    get() = when (this) {
        StepCount.FirstStep -> "1"
        StepCount.SecondStep -> "2"
        StepCount.EmptyStep -> ""
    }

/** The countries whose texts differ (the unavailable-trading description has its own for Spain); every other country is [Other]. */
enum class LocalizationRegions(val countryCode: String?) {
    Spain("ES"),
    Other(null);

    companion object {
        /** The region of an ISO country code (any case); [Other] for every country without its own texts. */
        @JvmStatic
        fun of(countryCode: String?): LocalizationRegions =
            entries.firstOrNull { it.countryCode != null && it.countryCode.equals(countryCode, ignoreCase = true) } ?: Other
    }
}

/** The app's shared strings under the name the unavailable-trading part reads them by (MR.strings.app_name): resource ids. */
object MR {
    object strings {
        @JvmField
        val app_name: Int = R.string.app_name
    }
}
