/*
 * Binds the assets part's layout. `inflate` inflates it detached, attaches it when asked, then
 * hands it to `bind`. `bind` looks up the activate button, auto-selection text and shimmer in that
 * order and throws on the first one missing; the first id comes from `R`, the other two from
 * `AccountIds`.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.facebook.shimmer.ShimmerFrameLayout

/**
 * The robot screen's assets part (AssetLoadingFragment, layout fragment_trading_settings): the
 * loading shimmer, the auto-selection text and the activate button.
 */
class FragmentTradingSettingsBinding(
    private val rootView: View,
    @JvmField val activateButton: View,
    @JvmField val assetAutoText: View,
    @JvmField val assetShimmerLayout: ShimmerFrameLayout,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentTradingSettingsBinding {
            // Inflated unattached so `root` is the layout's own view; inflating with attach would
            // return `parent` instead.
            val root = inflater.inflate(R.layout.fragment_trading_settings, parent, false)
            // When `attachToParent` is true, `parent` must be non-null, or `!!` throws.
            if (attachToParent) parent!!.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): FragmentTradingSettingsBinding {
            // `id` always holds the view being looked up, so the exception names the first missing
            // one; a layout lacking only the shimmer reports `asset_shimmer_layout`'s resource
            // name.
            var id = R.id.activate_button
            val activateButton: View? = ViewBindings.findChildViewById(view, id)
            if (activateButton != null) {
                id = AccountIds.asset_auto_text
                val autoText: View? = ViewBindings.findChildViewById(view, id)
                if (autoText != null) {
                    id = AccountIds.asset_shimmer_layout
                    val shimmer: ShimmerFrameLayout? = ViewBindings.findChildViewById(view, id)
                    if (shimmer != null) {
                        return FragmentTradingSettingsBinding(view, activateButton, autoText, shimmer)
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }
    }
}
