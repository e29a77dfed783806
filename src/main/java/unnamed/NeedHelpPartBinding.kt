package unnamed

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/**
 * The support screen's need-help part (layout need_help_part), built by [NeedHelpPartBindingInflater]:
 * the chat-with-support card ([views]) and the part's title.
 */
class NeedHelpPartBinding(
    private val rootView: ConstraintLayout,
    @JvmField val views: MultiLayoutBinding,
    @JvmField val needHelpTitle: TextView,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
