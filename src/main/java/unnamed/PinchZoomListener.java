/*
 * Forwards pinch gestures from ScaleGestureDetector to the controller's zoom handler, passing the
 * scale factor together with the gesture's focal point. onScaleBegin always accepts the gesture,
 * and onScaleEnd does nothing.
 */
package unnamed;

import android.view.ScaleGestureDetector;

// this is the pinch-zoom listener which calls to our pinch-zoom mechanism
public final class PinchZoomListener implements ScaleGestureDetector.OnScaleGestureListener {
    public final ZoomController controller;
    @Override
    public final boolean onScaleBegin(ScaleGestureDetector detector) {
        return true;
    }

    @Override
    public final boolean onScale(ScaleGestureDetector detector) {
        float scaleFactor = detector.getScaleFactor();
        // Returning false for a NaN or infinite factor marks the event as unhandled, so the
        // detector keeps accumulating scale from the last handled event.
        if (!Float.isNaN(scaleFactor) && !Float.isInfinite(scaleFactor)) {
            // Negative factors are skipped but are still reported as handled.
            if (scaleFactor >= 0.0F) {
               controller.zoomHandler.scale(scaleFactor, detector.getFocusX(), detector.getFocusY());
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void onScaleEnd(ScaleGestureDetector detector) {
    }

    public PinchZoomListener(ZoomController controller) {
        super();
        this.controller = controller;
    }
}
