package unnamed

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.google.android.material.card.MaterialCardView

/**
 * Views of one step of the robot's instruction list (layout instruction_item), in the order its
 * row provider InstructionViewHolder passes them: the card, the step's description and its title.
 */
class InstructionItemBinding(
    val rootView: MaterialCardView,
    val description: TextView,
    val title: TextView,
) : ViewBinding {
    override fun getRoot(): View = rootView
}
