/*
 * Main-thread Handler that delivers results of AsyncLoader work. Message 1 passes the first
 * argument to the loader's dispatcher as either a cancellation or a completion, counts down the
 * loader's latch and marks the loader finished. Message 2 only touches the loader.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.concurrent.CountDownLatch;

public final class MainLoadHandler extends Handler {
    @Override
    public final void handleMessage(Message message) {
        LoadMessage loadMessage = (LoadMessage) message.obj;
        int what = message.what;
        if (what != 1) {
            if (what == 2) {
                // For what 2, the loader is only null-checked through getClass(); all other values
                // are ignored.
                loadMessage.loader.getClass();
            }
        } else {
            AsyncLoader loader = loadMessage.loader;
            Object result = loadMessage.args[0];
            // The cancelled flag decides which callback receives the result; both branches handle
            // the latch the same way.
            if (loader.cancelled.get()) {
                CountDownLatch latch = loader.latch;
                try {
                    loader.dispatcher.dispatchOnCancelled(loader, result);
                }
                finally {
                    // Counting down in finally releases any waiters on the latch even when the
                    // callback throws.
                    latch.countDown();
                }
            }
            else {
                CountDownLatch latch = loader.latch;
                try {
                    loader.dispatcher.dispatchOnLoadComplete(loader,
                            result);
                }
                finally {
                    latch.countDown();
                }
            }
            // This runs only after the callback returns; if the callback throws, the exception
            // propagates and the state stays unchanged.
            loader.state = TaskStatus.FINISHED;
        }
    }

    public MainLoadHandler() {
        // The handler is bound to the main looper, so handleMessage runs on the main thread
        // whichever thread sends the message.
        super(Looper.getMainLooper());
    }
}
