package unnamed;

import android.view.Choreographer;

public abstract class FrameDispatcher {
   // Runs the action on the next display frame.
   public static void postFrame(final Runnable action) {
      // Choreographer.getInstance() is per thread and needs a Looper, so this must be called from
      // a thread with one, normally the main thread; the callback fires once, not every frame.
      Choreographer.getInstance().postFrameCallback(new Choreographer.FrameCallback() {
         @Override
         public void doFrame(long frameTimeNanos) {
            action.run();
         }
      });
   }
}
