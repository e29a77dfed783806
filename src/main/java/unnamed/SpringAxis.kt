/*
 * Drives one float property of a target frame by frame, with subclasses supplying each step in
 * doAnimationFrame. start, on the main thread, reads the property's value and queues the instance
 * in the thread's AnimationFrame pending list, posting a frame when that list was empty.
 * notifyUpdate writes each value back and cancels both axis springs once the floating view leaves
 * its bounds. endAnimation clears this instance's pending slot, resets timing and notifies end
 * listeners.
 */
package unnamed

import android.os.Looper
import android.util.AndroidRuntimeException

/**
 * Animation of a single property of a target object, advanced frame by frame.
 */
abstract class SpringAxis(
    val target: Any,
    val property: ContentNode
) : AnimationCallback {
    /**
     * Set in init by identity match on property: 0.1 for scale and Z translation, 1/256 for X/Y
     * translation and alpha, otherwise 1.
     */
    val minVisibleChange: Float
    val minValue = -Float.MAX_VALUE
    var lastFrameTime: Long = 0

    /**
     * Entries may be null; both listener loops skip nulls, then remove them in a backward pass.
     */
    val endListeners = ArrayList<AnimationEndListener?>()
    val updateListeners = ArrayList<AnimationUpdateListener?>()

    var running = false

    /**
     * Throws off the main thread, and does nothing unless running.
     */
    fun cancel() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw AndroidRuntimeException("Animations may only be canceled on the main thread")
        }

        if(running)
            endAnimation()
    }

    fun endAnimation() {
        running = false
        // The per-thread AnimationFrame is created on first use, so ending works even before any
        // start on this thread.
        val threadState = AnimationFrame.threadLocal
        if (threadState.get() == null) {
            threadState.set(AnimationFrame())
        }
        val state = threadState.get() as AnimationFrame
        state.delayedStartTimes.remove(this)
        val pending = state.pending
        val index = pending.indexOf(this)
        if (index >= 0) {
            // Slot is cleared now and compacted by the frame handler later
            pending[index] = null
            state.listDirty = true
        }
        // Resetting started makes the next start read the value from the property again.
        lastFrameTime = 0
        started = false
        run {
            val list = endListeners
            var i = 0
            while (i < list.size){
                if (list[i] != null) {
                    // Each non-null entry is cast to ItemEndListener, so every entry must be one;
                    // both kind branches call onSpringEnd.
                    val listener = list[i] as ItemEndListener
                    val rsi = listener.item
                    when(listener.kind) {
                        0 -> {
                            rsi.onSpringEnd()
                        }
                        else -> {
                            rsi.onSpringEnd()
                        }
                    }
                }
                ++i
            }
            var i1 = list.size
            // Walking from the end keeps the indices of unvisited entries valid while removing.
            while (--i1 >= 0){
                if (list[i1] == null) {
                    list.removeAt(i1)
                }
            }
        }
    }

    /**
     * Must be called on the UI thread
     */
    open fun start() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw AndroidRuntimeException("Animations may only be started on the main thread")
        }

        // A repeated start while running does nothing.
        if (!running) {
            running = true
            if (!started) {
                value = property.readFloat(target)
            }
            val minValue = minValue
            val maxValue = Float.MAX_VALUE
            // With bounds of minus and plus Float.MAX_VALUE, only an infinite value fails this
            // check.
            if (value > maxValue || value < minValue) {
                throw IllegalArgumentException("Starting value need to be in between min value and max value")
            }

            val threadState = AnimationFrame.threadLocal
            if (threadState.get() == null) {
                threadState.set(AnimationFrame())
            }
            val state = threadState.get() as AnimationFrame
            val pending = state.pending
            // The FrameTicker is built once per thread, and a frame is posted only when nothing is
            // pending yet.
            if (pending.size == 0) {
                if (state.root == null) {
                    state.root = FrameTicker(state.flusher)
                }
                state.root!!.postFrame()
            }

            if (!pending.contains(this)) {
                pending.add(this)
            }
        }
    }

    init {
        minVisibleChange = when {
            property === SCALE_X || property === SCALE_Y || property === TRANSLATION_Z -> 0.1f
            property === TRANSLATION_X || property === TRANSLATION_Y || property === ALPHA -> 1f / 256f
            else -> 1f
        }
    }

    var velocity: Float = 0.0f
    var value: Float = Float.MAX_VALUE
    var started: Boolean = false

    fun addUpdateListener(listener: PositionedItem) {
        // Listeners must be registered before start; duplicates are ignored.
        if (running) {
            throw UnsupportedOperationException(
                "Error: Update listeners must be added before"
                        + "the animation."
            )
        }
        if (!updateListeners.contains(listener)) {
            updateListeners.add(listener)
        }
    }

    abstract override fun doAnimationFrame(frameTime: Long): Boolean

    fun notifyUpdate(value: Float) {
        property.writeFloat(value, target)

        val list = updateListeners
        var i = 0
        while (i < list.size) {
            if (list[i] != null) {
                val listener = list[i] as PositionedItem
                val rsi = listener.item
                when (listener.position) {
                    0 -> {
                        // floating.x must stay within one view width outside rootView.x and
                        // maxX(); e.g. rootView.x 0, width 100, maxX 900 allows x from -100 to
                        // 1000, so x 1050 cancels both springs.
                        val inBounds = ((rsi.rootView.x - rsi.floating.width).toFloat() <= rsi.floating.x) &&
                                (rsi.floating.x <= rsi.maxX() + rsi.floating.width)

                        if (!inBounds) {
                            // cancel throws off the main thread, so an out-of-bounds update must
                            // arrive on the main thread.
                            this.cancel()
                            rsi.verticalSpring.cancel()
                        }
                    }
                    else -> {
                        // Vertical counterpart using y, height and maxY(), cancelling this and the
                        // horizontal spring.
                        val inBounds = ((rsi.rootView.y - rsi.floating.height).toFloat() <= rsi.floating.y) &&
                                (rsi.floating.y <= rsi.maxY() + rsi.floating.height)

                        if (!inBounds) {
                            this.cancel()
                            rsi.horizontalSpring.cancel()
                        }
                    }
                }
            }

            ++i
        }
        var i1 = list.size
        while (--i1 >= 0) {
            if (list[i1] == null) {
                list.removeAt(i1)
            }
        }
    }

    companion object {
        /**
         * minVisibleChange compares against these exact instances, so another IndexedContentNode
         * with the same index gets the default 1.
         */
        val TRANSLATION_X: IndexedContentNode = IndexedContentNode(0x8)
        val TRANSLATION_Y: IndexedContentNode = IndexedContentNode(0x9)
        val TRANSLATION_Z: IndexedContentNode = IndexedContentNode(0xa)
        val SCALE_X: IndexedContentNode = IndexedContentNode(0xb)
        val SCALE_Y: IndexedContentNode = IndexedContentNode(0xc)
        val ROTATION: IndexedContentNode = IndexedContentNode(0xd)
        val X: IndexedContentNode = IndexedContentNode(0x0)
        val ALPHA: IndexedContentNode = IndexedContentNode(0x2)
    }
}
