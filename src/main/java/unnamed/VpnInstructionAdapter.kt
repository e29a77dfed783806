/*
 * Shows VPN instruction items in a RecyclerView list, each row inflated from vpn_item and held
 * through an ItemCardBinding. onCreateViewHolder looks up the description, number and image views
 * and throws a NullPointerException naming the first one missing. onBindViewHolder then loads the
 * image center-cropped, sets the title, passes any highlighted text with a colour and bold style
 * to ClickableSpanHelper, and shows the item's number.
 */
package unnamed

import android.graphics.Typeface
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter

class VpnInstructionAdapter :
    ListAdapter<VpnInstructionItem, BindingViewHolder>(DIFF_CALLBACK),
    ListItemBinder {

    companion object {
        @JvmField
        val DIFF_CALLBACK = MultiTypeDiffCallback<VpnInstructionItem>(2)
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val item = getItem(position)

        with(holder.binding) {
            // Set image
            ImageLoader.loadCenterCrop(switchView as ImageView, item.imageUrl)

            // Set title without highlights
            val fullTitle = item.text
            // The plain title goes in first, and the highlight step below reads it back as a
            // string, so a row without highlighted text keeps exactly this text.
            titleView.text = fullTitle

            // Highlight the item's marked text, if any
            if (item.highlightedText.isNotEmpty()) {
                val highlights = listOf(
                    HighlightedText(
                        highlightingText = item.highlightedText,
                        colorRes = R.color.vpnInstructionItemDescriptionHighlighted,
                        typefaceStyle = Typeface.BOLD
                    )
                )
                titleView.text = ClickableSpanHelper.highlight(titleView.text.toString(), highlights, titleView.context)
                // Lets any clickable spans in the highlighted text respond to taps, since a
                // TextView ignores them without this movement method.
                titleView.movementMethod = LinkMovementMethod.getInstance()
            }

            (cardView as TextView).text = item.number.toString()
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.vpn_item, parent, false)

        // Id of the view being looked up, reported if it is missing
        var id = R.id.description
        // Each lookup is preceded by assigning its id, so when a view is missing, id still names
        // that view; for example, a missing number_text leaves id at R.id.number_text for the
        // message below.
        val titleView: TextView? = view.findViewById<TextView>(id)
        if (titleView != null) {
            id = R.id.number_text
            val cardView: TextView? = view.findViewById<TextView>(id)
            if (cardView != null) {
                id = R.id.vpn_instruction_item_image
                val switchView: ImageView? = view.findViewById<ImageView>(id)
                if (switchView != null) {
                    val binding = ItemCardBinding(
                        view as ConstraintLayout,
                        titleView,
                        cardView,
                        switchView,
                        5
                    )

                    return BindingViewHolder(binding)
                }
            }
        }

        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
