/*
 * Shows one chat message from the robot. Construction inflates robot_message_view into this layout
 * and binds its three child views, and setMessage later updates the text and shows or hides an
 * image while typing.
 */
package com.base.feature.registration.screens.chat.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.card.MaterialCardView
import unnamed.CaptchaLayouts
import unnamed.CaptchaViewIds
import unnamed.ItemCardBinding
import androidx.viewbinding.ViewBindings

/**
 * attrs has no default and must be passed, though null is allowed; defStyle defaults to
 * DEFAULT_FLAG, which is 0.
 */
internal class RobotMessageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int = DEFAULT_FLAG
) : ConstraintLayout(context, attrs, defStyle) {

    val binding: ItemCardBinding = run {
        LayoutInflater.from(context).inflate(CaptchaLayouts.robot_message_view, this)
        // Lookups run bot_icon, then message_card, then message_text; missingId always holds the
        // id being checked, so the exception below names the first child that is absent.
        var missingId = CaptchaViewIds.bot_icon
        val botIcon = ViewBindings.findChildViewById(this, missingId) as ImageView?
        if (botIcon != null) {
            missingId = CaptchaViewIds.message_card
            val messageCard = ViewBindings.findChildViewById(this, missingId) as MaterialCardView?
            if (messageCard != null) {
                missingId = CaptchaViewIds.message_text
                val messageText = ViewBindings.findChildViewById(this, missingId) as TextView?
                if (messageText != null) {
                    return@run ItemCardBinding(this, botIcon, messageCard, messageText)
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + resources.getResourceName(missingId))
    }

    fun setMessage(message: String, isTyping: Boolean) {
        // Sets titleView's text, then makes the ImageView in switchView VISIBLE when isTyping is
        // true and GONE otherwise, so it takes no space.
        binding.titleView.text = message
        (binding.switchView as ImageView).visibility = if (isTyping) View.VISIBLE else View.GONE
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }

}
