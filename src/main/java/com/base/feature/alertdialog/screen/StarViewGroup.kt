package com.base.feature.alertdialog.screen

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout

/**
 * The rate-app dialog's five stars: a tap on a star chooses that many stars (the stars up to it
 * are lit) and tells the listener [setupView] gave the count.
 */
class StarViewGroup @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    /** The chosen star's index (0 to 4), -1 while none is chosen. */
    var selectedIndex: Int = -1
        private set

    private var listener: ((Int) -> Unit)? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        repeat(STARS) { index ->
            addView(ImageView(context).apply {
                setImageResource(android.R.drawable.btn_star_big_off)
                setOnClickListener { choose(index) }
            }, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        }
    }

    /** The stars chosen (0 while none is). */
    val starCount: Int get() = selectedIndex + 1

    /** The stars chosen, null while none is. */
    val optionalStarCount: Int? get() = if (selectedIndex == -1) null else starCount

    /** [onStarsChanged] hears each chosen count. */
    fun setupView(onStarsChanged: (Int) -> Unit) {
        listener = onStarsChanged
    }

    private fun choose(index: Int) {
        selectedIndex = index
        for (star in 0 until childCount) {
            (getChildAt(star) as ImageView).setImageResource(
                if (star <= index) android.R.drawable.btn_star_big_on else android.R.drawable.btn_star_big_off
            )
        }
        listener?.invoke(starCount)
    }

    private companion object {
        const val STARS = 5
    }
}
