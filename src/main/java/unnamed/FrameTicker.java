/*
 * Posts a frame callback to the Choreographer of the thread that built this object; each postFrame
 * call schedules a single run on the next frame.
 */
package unnamed;

import android.view.Choreographer;

public final class FrameTicker extends ListOperation {

    public final FrameTickCallback frameCallback;
    public final Choreographer choreographer;

    public FrameTicker(final ReviewManagerBuilder reviewManagerBuilder) {
        super(reviewManagerBuilder, 1);
        frameCallback = new FrameTickCallback(this, 1);
        choreographer = Choreographer.getInstance();
    }

    public void postFrame() {
        choreographer.postFrameCallback(frameCallback);
    }

}
