package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.api.resources.CenteredToolbar
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.button.MaterialButton

/**
 * Views of the VPN instruction screen (layout fragment_vpn_instruction): the app bar, its toolbar,
 * the instruction steps' list and the download button.
 */
class FragmentVpnInstructionBinding(
    val rootView: ConstraintLayout,
    val appBarLayout: AppBarLayout,
    val toolbar: CenteredToolbar,
    val vpnRecyclerView: RecyclerView,
    val downloadVpnButton: MaterialButton,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /** Inflates the layout into [parent] (attached when [attachToParent]) and looks up its views. */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentVpnInstructionBinding {
            val view = inflater.inflate(R.layout.fragment_vpn_instruction, parent, false)
            if (attachToParent) parent?.addView(view)
            return FragmentVpnInstructionBinding(
                view as ConstraintLayout,
                checkNotNull(view.findViewById<AppBarLayout>(R.id.appBarLayout)),
                checkNotNull(view.findViewById<CenteredToolbar>(R.id.toolbar)),
                checkNotNull(view.findViewById<RecyclerView>(R.id.vpnRecyclerView)),
                checkNotNull(view.findViewById<MaterialButton>(R.id.downloadVpnButton)),
            )
        }
    }
}
