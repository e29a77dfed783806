/*
 * Inflates an indicator-button layout into this ConstraintLayout and stores its required icon and
 * label children in a holder. It then applies the enabled state, icon and text from styled XML
 * attributes, and sets selector-based background and text colors. Enabling or disabling the
 * container is passed on to each child view.
 */
package unnamed

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CheckedTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.api.resources.CheckableImageView

abstract class CheckableFrameLayout(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding: CheckableItemHolder

    init {
        val layoutInflater = LayoutInflater.from(context)
        layoutInflater.inflate(LayoutResources2.indicator_button, this)
        // A layout without this id fails at construction with an exception naming the resource,
        // instead of failing later.
        val icon = ViewUtils.findChildViewById(this, ViewIds.icon) as CheckableImageView? ?: run {
            val name = resources.getResourceName(ViewIds.icon)
            throw NullPointerException("Missing required view with ID: $name")
        }
        val label = ViewUtils.findChildViewById(this, ViewIds.label) as CheckedTextView? ?: run {
            val name = resources.getResourceName(ViewIds.label)
            throw NullPointerException("Missing required view with ID: $name")
        }
        // The cast means only a CheckableIndicatorButton can run this initializer; any other
        // subclass throws ClassCastException here.
        val itemHolder = CheckableItemHolder(this as CheckableIndicatorButton, icon, label)
        binding = itemHolder
        val attr = context.theme.obtainStyledAttributes(attrs, StyleableIds.IndicatorButton, 0, 0)
        // The current value is the default, so an absent attribute keeps the existing state.
        // Assigning isEnabled goes through the setEnabled override, so the children receive the
        // state too.
        isEnabled = attr.getBoolean(StyleableIds.IndicatorButton_android_enabled, isEnabled)
        icon.setImageDrawable(attr.getDrawable(StyleableIds.IndicatorButton_icon))
        label.text = attr.getText(StyleableIds.IndicatorButton_android_text)
        // Recycling happens after the last read; the TypedArray must not be read after this point.
        attr.recycle()
        background = ContextResources.getDrawable(context, DrawableResources.background_selector)
        label.setTextColor(ContextResources.getColorStateList(context, ColorResources.text_color_selector))
        isClickable = true
        isFocusable = true
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        ViewUtils.childrenOf(this).forEach { it.isEnabled = enabled }
    }
}
