/*
 * Draws a TextView's text rotated by 90 degrees. It reads top to bottom by default, or bottom to
 * top when the view's vertical gravity is bottom. The init block reads the gravity once to choose
 * the direction. onMeasure swaps the width and height specs before measuring. onDraw rotates the
 * canvas and draws the text layout directly.
 */
package com.api.resources

import android.content.Context
import android.graphics.Canvas
import android.text.TextPaint
import android.util.AttributeSet
import android.view.Gravity

import androidx.appcompat.widget.AppCompatTextView

class VerticalTextView(context: Context, attrs: AttributeSet) : AppCompatTextView(context, attrs) {
    private val textPaint: TextPaint
    private var topToBottom = false
    override fun onDraw(canvas: Canvas) {
        val textColor = currentTextColor
        textPaint.color = textColor
        textPaint.drawableState = drawableState
        canvas.save()
        if (topToBottom) {
            // For top to bottom, the origin moves to the right edge and the canvas turns
            // clockwise. Otherwise, the origin moves to the bottom edge and the canvas turns
            // counterclockwise.
            canvas.translate(width.toFloat(), 0f)
            canvas.rotate(90f)
        } else {
            canvas.translate(0f, height.toFloat())
            canvas.rotate(-90f)
        }
        canvas.translate(compoundPaddingLeft.toFloat(), extendedPaddingTop.toFloat())
        layout.draw(canvas)
        canvas.restore()
    }

    // The text is drawn rotated, so width and height swap roles
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(heightMeasureSpec, widthMeasureSpec)
        setMeasuredDimension(measuredHeight, measuredWidth)
    }

    init {
        textPaint = paint
        val gravity = gravity
        topToBottom = if (Gravity.isVertical(gravity) && gravity and Gravity.VERTICAL_GRAVITY_MASK == Gravity.BOTTOM) {
            // Keeps the horizontal gravity bits and replaces bottom with top. After this, the
            // bottom setting survives only as the choice of rotation direction.
            setGravity(gravity and Gravity.FILL_HORIZONTAL or Gravity.TOP)
            false
        } else {
            true
        }
    }
}
