/*
 * Adapts several unrelated targets to one Property type, so each can be driven through get and
 * set; the kind number picks the target type and the attribute. get and set cast both target and
 * value to the types for that kind, so a mismatched target or value throws ClassCastException. The
 * helper methods branch on kind again, so each must be called from the matching case. Kinds 1 to 5
 * are write-only: get returns null for them.
 */
package unnamed

import android.graphics.PointF
import android.graphics.Rect
import android.util.Property
import android.view.View

class ViewProperty(name: String, val kind: Int, type: Class<*>) : Property<Any?, Any?>(type as Class<Any?>, name) {
    /**
     * The name is always "height" and the type is primitive int, whatever kind is given.
     */
    constructor(kind: Int) : this("height", kind, Int::class.javaPrimitiveType!!)

    override fun get(target: Any?): Any? = when (kind) {
        0 -> (target as ToggleSwitch).thumbPosition
        // The cast still checks the target type even though null is returned.
        1, 2 -> { target as ViewOffsets; null }
        3, 4, 5 -> { target as View; null }
        6 -> getValue(target as View)
        7 -> { target as View; ClipBoundsUtils.getClipBounds(target) }
        8, 9 -> getHeight(target as View)
        10 -> getValue(target as View)
        11 -> getValue(target as View)
        12 -> getValue(target as View)
        13 -> getValue(target as View)
        14, 15 -> { target as SpinnerAnimator; if (kind == 14) target.animationFraction else target.completeEndFraction }
        else -> (target as GrowingDrawable).getGrowFraction()
    }
    override fun set(target: Any?, value: Any?) {
        when (kind) {
            0 -> (target as ToggleSwitch).setThumbPosition(value as Float)
            1 -> setPointValue(target as ViewOffsets, value as PointF)
            2 -> setPointValue(target as ViewOffsets, value as PointF)
            3 -> setPosition(target as View, value as PointF)
            4 -> setPosition(target as View, value as PointF)
            5 -> setPosition(target as View, value as PointF)
            6 -> setValue(target as View, value as Float)
            7 -> ClipBoundsUtils.setClipBounds(target as View, value as Rect)
            8 -> setHeight(target as View, (value as Number).toInt())
            9 -> setHeight(target as View, (value as Number).toInt())
            10 -> setValue(target as View, value as Float)
            11 -> setValue(target as View, value as Float)
            12 -> setValue(target as View, value as Float)
            13 -> setValue(target as View, value as Float)
            14, 15 -> setSpinnerValue(target as SpinnerAnimator, value as Float)
            else -> (target as GrowingDrawable).run { if (growFraction != value as Float) { growFraction = value as Float; invalidateSelf() } }
        }
    }
    fun setHeight(view: View, height: Int) {
        when (kind) {
            // Only kind 8 hides the view at height zero; a later nonzero height resizes it but
            // never makes it visible again.
            8 -> if (height == 0) { view.layoutParams.height = 0; view.visibility = View.GONE } else { view.layoutParams.height = height; view.requestLayout() }
            else -> { view.layoutParams.height = height; view.requestLayout() }
        }
    }
    fun getHeight(view: View): Int = when (kind) { 8 -> view.height; else -> view.height }
    fun getValue(view: View): Float = when (kind) {
        6 -> ViewBoundsUtils.impl.getTransitionAlpha(view)
        10 -> view.layoutParams.width.toFloat()
        11 -> view.layoutParams.height.toFloat()
        12 -> PaddingUtils.getPaddingStart(view).toFloat()
        else -> PaddingUtils.getPaddingEnd(view).toFloat()
    }
    fun setValue(view: View, f: Float) {
        when (kind) {
            6 -> ViewBoundsUtils.impl.setTransitionAlpha(view, f)
            10 -> { view.layoutParams.width = f.toInt(); view.requestLayout() }
            11 -> { view.layoutParams.height = f.toInt(); view.requestLayout() }
            // Kind 12 rewrites the start padding and keeps the current end padding, top and
            // bottom.
            12 -> PaddingUtils.setPaddingRelative(view, f.toInt(), view.paddingTop, PaddingUtils.getPaddingEnd(view), view.paddingBottom)
            else -> PaddingUtils.setPaddingRelative(view, PaddingUtils.getPaddingStart(view), view.paddingTop, f.toInt(), view.paddingBottom)
        }
    }
    fun setPointValue(offsets: ViewOffsets, point: PointF) {
        offsets.run {
            when (kind) {
                // Bounds are applied only once the top-left and bottom-right update counts match,
                // so both corners change together. For example, a top-left write makes the counts
                // 1 and 0 and applies nothing; the next bottom-right write makes them 1 and 1,
                // applies all four edges and resets both counts.
                1 -> { left = Math.round(point.x); top = Math.round(point.y); topLeftCalls++; if (topLeftCalls == bottomRightCalls) { ViewBoundsUtils.setLeftTopRightBottom(view, left, top, right, bottom); topLeftCalls = 0; bottomRightCalls = 0 } }
                else -> { right = Math.round(point.x); bottom = Math.round(point.y); bottomRightCalls++; val lastBottom = bottom; if (topLeftCalls == bottomRightCalls) {
                    ViewBoundsUtils.setLeftTopRightBottom(view, left, top, right, lastBottom)
                    topLeftCalls = 0; bottomRightCalls = 0 } }
            }
        }
    }
    fun setPosition(view: View, point: PointF) {
        // Coordinates are rounded to whole pixels, so 10.5 becomes 11.
        val x = Math.round(point.x); val y = Math.round(point.y)
        when (kind) {
            // Kind 3 moves the bottom-right corner and keeps the top-left corner.
            3 -> view.run { ViewBoundsUtils.setLeftTopRightBottom(view, left, top, x, y) }
            4 -> view.run { ViewBoundsUtils.setLeftTopRightBottom(view, x, y, right, bottom) }
            else -> view.run { ViewBoundsUtils.setLeftTopRightBottom(view, x, y, x + width, y + height) }
        }
    }
    fun setSpinnerValue(animator: SpinnerAnimator, f: Float) {
        animator.run {
            when (kind) {
                14 -> {
                    animationFraction = f
                    // For f = 0.5, footerAngleOffset is 2700, maxAngleOffset is 760, and both
                    // positions start at 740 and 760.
                    val footerAngleOffset = (5400f * f).toInt()
                    val maxAngleOffset = f * 1520f
                    (segmentPositions as FloatArray).run { this[0] = maxAngleOffset - 20f; this[1] = maxAngleOffset }
                    val interpolator = this.interpolator
                    // Each of the four passes adds up to 250 to each position, scaled by the
                    // interpolated value of the offset minus that pass's delay, divided by 667.
                    // After the loop, the start moves toward the end by completeEndFraction and
                    // both values are divided by 360.
                    for (i in 0..3) {
                        (segmentPositions as FloatArray)[1] += interpolator.getInterpolation((footerAngleOffset - SpinnerAnimator.EXPAND_DELAYS[i]) / 667f) * 250f
                        (segmentPositions as FloatArray)[0] += interpolator.getInterpolation((footerAngleOffset - SpinnerAnimator.COLLAPSE_DELAYS[i]) / 667f) * 250f
                    }
                    (segmentPositions as FloatArray).run { this[0] = (this[0] + (this[1] - this[0]) * completeEndFraction) / 360f; this[1] = this[1] / 360f }
                    for (i in 0 until 4) {
                        val progress = (footerAngleOffset - SpinnerAnimator.FADE_DELAYS[i]).toFloat() / 333f
                        // Only the first pass whose progress lies in 0 to 1 blends a color into
                        // slot 0, then the loop breaks. If no pass qualifies, the previous color
                        // stays.
                        if (progress in 0f..1f) {
                            val index = colorIndex + i
                            val indicatorSpec = this.spec
                            // The modulo wraps around the color list: with three colors and index
                            // 5, the blend runs from color 2 to color 0.
                            val startIndex = index % indicatorSpec.indicatorColors.size
                            val colorA = indicatorSpec.indicatorColors[startIndex]
                            val colorB = indicatorSpec.indicatorColors[(startIndex + 1) % indicatorSpec.indicatorColors.size]
                            (segmentColors as IntArray)[0] = ColorInterpolation.blend(
                                interpolator.getInterpolation(progress), ColorBlending.withAlpha(colorA, (drawable as SpinnerDrawable).drawableAlpha), ColorBlending.withAlpha(colorB, (drawable as SpinnerDrawable).drawableAlpha)) ; break
                        }
                    }
                    (drawable as SpinnerDrawable).invalidateSelf()
                }
                else -> completeEndFraction = f
            }
        }
    }
}
