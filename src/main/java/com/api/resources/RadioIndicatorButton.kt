package com.api.resources

import android.content.Context
import android.util.AttributeSet

import unnamed.CheckableIndicatorButton

class RadioIndicatorButton : CheckableIndicatorButton {
    /**
     * Passes a mask of 4, so bit 2 is clear and the given attributes are kept.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(
        context, attrs, 4
    )

    // Bit 2 of the mask drops the given attributes
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, if ((defStyleAttr and 2) != 0) null else attrs, 0
    )

    // A checked radio button ignores further clicks
    override fun performClick(): Boolean {
        // Returning false reports that no click was handled.
        return if (checked) {
            false
        } else super.performClick()
    }
}
