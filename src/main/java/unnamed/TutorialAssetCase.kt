package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/** TutorialSuspendLambda case 4's asset card state: an asset to show, or none yet. */
sealed interface AssetState

/** The asset the card shows: its name, its payout text and its icon's address. */
class AssetSummary(
    val name: String?,
    val percents: String?,
    val iconUrl: String?,
)

/** An asset the user picked: shown with its own icon. */
open class AssetLoaded(val asset: AssetSummary) : AssetState

/** An asset the robot picked itself: shown with the auto-selection mark and icon. */
class AutoSelectedAsset(asset: AssetSummary) : AssetLoaded(asset)

/** No asset chosen yet: the card keeps what it shows. */
object NoAsset : AssetState

/** The asset card's views case 4 fills. */
class AssetItemBinding(
    private val rootView: View,
    @JvmField val assetName: TextView,
    @JvmField val assetPercents: TextView,
    @JvmField val assetAutoText: View,
    @JvmField val assetIcon: ImageView,
) : ViewBinding {
    override fun getRoot(): View = rootView
}

object TextHelper {
    /** Puts the text in the view; a null text empties it. */
    @JvmStatic
    fun setText(view: TextView, text: CharSequence?) {
        view.text = text
    }
}
