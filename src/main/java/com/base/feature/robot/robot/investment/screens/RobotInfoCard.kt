/*
 * Shows a non-clickable card with an icon, a title and a value. Construction inflates
 * robot_info_card_view and binds the three children. It then reads the ActiveRobotCard XML
 * attributes to set the title, show or hide the icon and pick the value's text style. setIcon,
 * setValue and setTitle change the content afterwards.
 */
package com.base.feature.robot.robot.investment.screens

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.google.android.material.card.MaterialCardView
import unnamed.CommonDimenRes
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.core.view.updateMargins
import unnamed.ImageLoader
import unnamed.ItemCardBinding
import unnamed.LayoutIds7
import unnamed.ResourceIds3
import unnamed.RobotInvestmentStyles
import unnamed.StyleableIds
import androidx.viewbinding.ViewBindings
import unnamed.getLongAnimDuration

internal class RobotInfoCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int = 0
) : MaterialCardView(context, attrs, defStyle) {

    val binding: ItemCardBinding = run {
        LayoutInflater.from(context).inflate(LayoutIds7.robot_info_card_view, this)
        // Lookups run card_icon, then card_title, then card_value; missingId tracks the current
        // one, so the exception names the first absent child.
        var missingId = ResourceIds3.card_icon
        val cardIcon = ViewBindings.findChildViewById(this, missingId) as ImageView?
        if (cardIcon != null) {
            missingId = ResourceIds3.card_title
            val cardTitle = ViewBindings.findChildViewById(this, missingId) as TextView?
            if (cardTitle != null) {
                missingId = ResourceIds3.card_value
                val cardValue = ViewBindings.findChildViewById(this, missingId) as TextView?
                if (cardValue != null) {
                    return@run ItemCardBinding(this, cardIcon, cardTitle, cardValue)
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + resources.getResourceName(missingId))
    }

    /**
     * Must stay below the binding initializer, because initializers and init blocks run in
     * declaration order and this block reads binding.
     */
    init {
        val cardIcon = binding.switchView as ImageView
        val cardValue = binding.cardView as TextView
        val styled = context.theme
            .obtainStyledAttributes(
                attrs,
                StyleableIds.ActiveRobotCard,
                0,
                0
            )

        binding.titleView.text = styled.getText(StyleableIds.ActiveRobotCard_card_title)

        // Without card_icon the icon is GONE, so it takes no layout space.
        if (styled.hasValue(StyleableIds.ActiveRobotCard_card_icon)) {
            cardIcon.visibility = View.VISIBLE
            cardIcon.setImageDrawable(
                styled.getDrawable(
                    StyleableIds.ActiveRobotCard_card_icon
                )
            )
        } else {
            cardIcon.visibility = View.GONE
        }

        // card_type defaults to 1 when unset, which picks the big value style. Only an explicit 0
        // picks the regular style plus a top margin of margin_small; any other value also gets the
        // big style.
        if (styled.getInt(StyleableIds.ActiveRobotCard_card_type, 1) == 0) {
            cardValue.setTextAppearance(RobotInvestmentStyles.RobotInvestmentCardValue)
            cardValue.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                updateMargins(top = resources.getDimension(CommonDimenRes.margin_small).toInt())
            }
        } else {
            cardValue.setTextAppearance(RobotInvestmentStyles.RobotInvestmentCardBigValue)
        }
        // The TypedArray must not be read after recycle, so this call follows every styled lookup.
        styled.recycle()

        isClickable = false
    }

    fun setIcon(@DrawableRes res: Int) {
        // Leaves visibility untouched, so an icon hidden in init for lacking card_icon stays GONE.
        ImageLoader.load(
            binding.switchView as ImageView,
            res,
            resources.getLongAnimDuration()
        )
    }

    fun setValue(value: String) {
        (binding.cardView as TextView).text = value
    }

    fun setTitle(@StringRes value: Int) {
        binding.titleView.setText(value)
    }
}
