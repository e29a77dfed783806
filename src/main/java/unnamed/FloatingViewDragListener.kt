/*
 * Lets the user drag a floating view inside a root view, fling it with spring physics, and tap it
 * to toggle zoom. handleTouch follows each gesture. DOWN records where the finger grabbed the view
 * and stops any running springs. MOVE drags the view and updates the velocity tracker. UP toggles
 * zoom on a tap and then either flings or snaps back. The springs and snapToEdges share the bounds
 * from maxX and maxY, and each spring cancels itself once it crosses them.
 */
package unnamed

import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import kotlin.math.abs

class FloatingViewDragListener(
    val viewModel: WebViewFragment,
    val host: PlatformWebViewFragmentView,
    rootView: RelativeLayout,
    floating: ImageView,
) : View.OnTouchListener {
    val rootView: View = rootView
    val floating: View = floating
    /**
     * Becomes true once the finger has travelled more than deltaThreshold from the DOWN point, and
     * UP uses it to tell a tap from a drag.
     */
    var hasMoved = false
    var downX = 0f
    var downY = 0f
    var offsetX = 0f
    var offsetY = 0f
    /**
     * Compared with the sum of horizontal and vertical travel, not with the straight-line
     * distance.
     */
    private val deltaThreshold = 50f
    /**
     * Obtained once for the listener's life and cleared on every DOWN, so velocities never carry
     * over from an earlier gesture.
     */
    val velocityTracker: VelocityTracker = VelocityTracker.obtain()

    /**
     * Each spring's end calls snapToEdges, which pulls the view back inside the root view once both
     * springs have settled.
     */
    val horizontalSpring =
        SpringAnimation(floating, DynamicAnimation.X).apply {
            addEndListener { _, _, _, _ ->
                snapToEdges()
            }
        }

    val verticalSpring =
        SpringAnimation(floating, DynamicAnimation.Y).apply {
            addEndListener { _, _, _, _ ->
                snapToEdges()
            }
        }

    init {
        // Stop a fling once it leaves the root view's bounds
        horizontalSpring.addUpdateListener { _, value, _ ->
            if (value < this.rootView.x || value > maxX) horizontalSpring.cancel()
        }
        verticalSpring.addUpdateListener { _, value, _ ->
            if (value < this.rootView.y || value > maxY) verticalSpring.cancel()
        }
    }

    val edgeRatioX = 0.8
    val edgeRatioY = 0.7

    /**
     * Largest y the view may rest at: the root's bottom edge minus the view's height and twice the
     * view's bottom margin, plus the root's bottom margin. With root y 0, height 1000, view height
     * 100, view margin 10 and root margin 20, this gives 1000 - 100 - 20 + 20 = 900.
     */
    val maxY: Float
        get() {
            val parentHeight = rootView.y + rootView.height
            val viewHeight = floating.height
            val viewBottomMargin =
                (floating.layoutParams as? ViewGroup.MarginLayoutParams?)?.bottomMargin ?: 0
            val parentBottomMargin =
                (rootView.layoutParams as? ViewGroup.MarginLayoutParams?)?.bottomMargin ?: 0
            return parentHeight - viewHeight - viewBottomMargin * 2 + parentBottomMargin
        }

    /**
     * Works like maxY along x, using only the view's right margin; no margin of the root is added.
     */
    val maxX: Float
        get() {
            val parentHeight = rootView.x + rootView.width
            val viewHeight = floating.width
            val viewBottomMargin =
                (floating.layoutParams as? ViewGroup.MarginLayoutParams?)?.rightMargin ?: 0
            return parentHeight - viewHeight - viewBottomMargin * 2
        }

    fun handleTouch(
        view: View,
        event: MotionEvent,
    ): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                velocityTracker.clear()
                velocityTracker.addMovement(event)
                horizontalSpring.cancel()
                verticalSpring.cancel()
                downX = event.rawX
                downY = event.rawY
                // Where the finger sits inside the view, so MOVE keeps that point under the finger
                // instead of jumping the view's corner to it.
                offsetX = downX - view.x
                offsetY = downY - view.y
                hasMoved = false

                // Enlarges host.platformResize while the finger is down; UP scales it back to full
                // size.
                host.platformResize.animate().scaleX(1.1f).scaleY(1.1f).start()
            }

            MotionEvent.ACTION_UP -> {
                // Only a release without a drag counts as a tap; both branches of the ratio check
                // toggle zoom, so where the tap lands on the view does not change the result.
                if (!hasMoved) {
                    val horizontalRatio = offsetX / view.width
                    val verticalRatio = offsetY / view.height
                    if (horizontalRatio > edgeRatioX && verticalRatio < edgeRatioY) {
                        toggleZoom()
                    } else {
                        toggleZoom()
                    }
                }

                // A release faster than 300 pixels per second on either axis flings with both
                // springs, using the velocity last computed on MOVE; a slower release snaps
                // straight back inside the bounds.
                if (abs(velocityTracker.xVelocity) > 300f || abs(velocityTracker.yVelocity) > 300f) {
                    horizontalSpring.setStartVelocity(velocityTracker.xVelocity)
                    horizontalSpring.start()

                    verticalSpring.setStartVelocity(velocityTracker.yVelocity)
                    verticalSpring.start()
                } else {
                    snapToEdges()
                }
                host.platformResize.animate().scaleX(1.0f).scaleY(1.0f).start()
            }

            MotionEvent.ACTION_MOVE -> {
                event.offsetLocation(event.rawX - downX, event.rawY - downY)
                val moveY = event.rawY - offsetY
                view.y = moveY

                val moveX = event.rawX - offsetX
                view.x = moveX

                velocityTracker.addMovement(event)
                // The 1000 ms unit makes the velocities pixels per second, which matches the 300
                // threshold used on UP.
                velocityTracker.computeCurrentVelocity(1000)

                // Travel is measured from the DOWN point, so it never resets during a gesture:
                // down at (100, 200) and now at (130, 230) gives 30 + 30 = 60, above 50, so the
                // gesture becomes a drag and stays one.
                val moveDeltaX = abs(downX - event.rawX)
                val moveDeltaY = abs(downY - event.rawY)
                val totalDelta = moveDeltaX + moveDeltaY
                if (totalDelta > deltaThreshold) {
                    hasMoved = true
                }
            }
        }
        // Every event is consumed, so the view keeps receiving the rest of the gesture.
        return true
    }

    // Pulls the floating view back inside the root view's bounds
    fun snapToEdges() {
        // Skips snapping while either spring still runs, so the first spring to end does not
        // pull the view mid-fling.
        if (horizontalSpring.isRunning || verticalSpring.isRunning) return
        val parentX = rootView.x
        val maxX = maxX
        val parentY = rootView.y
        val maxY = maxY
        // Each axis is checked against both of its bounds, and the view is animated only to a
        // bound it crossed; a view inside the bounds stays put.
        if (floating.x < parentX) {
            floating.animate().x(parentX).start()
        }
        if (floating.x > maxX) {
            floating.animate().x(maxX).start()
        }
        if (floating.y < parentY) {
            floating.animate().y(parentY).start()
        }
        if (floating.y > maxY) {
            floating.animate().y(maxY).start()
        }
    }

    fun toggleZoom() {
        // Flips the shared zoom flag and reports the new state as Zoom In or Zoom Out.
        val newZoomState = !viewModel.events.isZoomed.value
        viewModel.events.isZoomed.value = newZoomState
        viewModel.reporter.report(
            AnalyticsEvent.ZOOM_CLICK,
            ZoomEventProperty(if (newZoomState) "Zoom In" else "Zoom Out"),
        )
    }

    override fun onTouch(
        view: View,
        event: MotionEvent,
    ): Boolean = handleTouch(view, event)
}
