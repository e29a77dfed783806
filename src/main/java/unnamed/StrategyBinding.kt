/*
 * Inflates the strategy layout and exposes its LinearLayout root and its two buttons, which are
 * looked up by id after any attaching.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton

/** Views of the support screen's strategy part (layout strategy): its two strategy buttons. */
class StrategyBinding(
    val rootView: LinearLayout,
    val firstButton: MaterialButton,
    val secondButton: MaterialButton,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): StrategyBinding {
            // Inflated unattached, so root is the layout's own root view whatever parent is given.
            val root = inflater.inflate(R.layout.strategy, parent, false)
            // A null parent is skipped silently, even when attachToParent is true.
            if (attachToParent) parent?.addView(root)
            return StrategyBinding(
                root as LinearLayout,
                root.findViewById<MaterialButton>(R.id.strategy_first_button) as MaterialButton,
                root.findViewById<MaterialButton>(R.id.strategy_second_button) as MaterialButton,
            )
        }
    }
}
