/*
 * Shows one tutorial row whose icon, title and description come only from TutorialItem XML
 * attributes read at construction. The init block inflates tutorial_item_view, checks four
 * children in order, fills three of them and throws if any is missing.
 */
package com.base.feature.support.support.screens.tutorials

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import unnamed.R
import unnamed.RowBinding
import unnamed.StyleableIds
import unnamed.SupportViewIds
import androidx.viewbinding.ViewBindings

class TutorialItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs, 0) {

    init {
        // return@run leaves this block only after every child is found and filled; any null lookup
        // falls through to the throw.
        run {
            LayoutInflater.from(context).inflate(R.layout.tutorial_item_view, this)
            // Lookups run arrow, then description, then icon, then title; missingId keeps the id
            // being checked, so the message names the first absent one.
            var missingId = SupportViewIds.arrow
            val arrow = ViewBindings.findChildViewById(this, missingId) as FrameLayout?
            if (arrow != null) {
                missingId = SupportViewIds.description
                val description = ViewBindings.findChildViewById(this, missingId) as TextView?
                if (description != null) {
                    missingId = SupportViewIds.icon
                    val icon = ViewBindings.findChildViewById(this, missingId) as ImageView?
                    if (icon != null) {
                        missingId = SupportViewIds.title
                        val title = ViewBindings.findChildViewById(this, missingId) as TextView?
                        if (title != null) {
                            RowBinding(this, arrow, description, icon, title, 6)

                            // When attrs is null or an attribute is unset, getDrawable and getText
                            // return null, which clears the icon and leaves the text empty.
                            val styled = context.theme.obtainStyledAttributes(
                                attrs, StyleableIds.TutorialItem, 0, 0
                            )
                            icon.setImageDrawable(styled.getDrawable(StyleableIds.TutorialItem_tutorial_icon))
                            title.text = styled.getText(StyleableIds.TutorialItem_tutorial_title)
                            description.text = styled.getText(StyleableIds.TutorialItem_tutorial_description)
                            // Recycled only after all three reads.
                            styled.recycle()
                            return@run
                        }
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(missingId))
        }
    }

}
