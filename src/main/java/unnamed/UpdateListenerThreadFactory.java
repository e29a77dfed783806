/*
 * Thread factory that names each thread it creates "UpdateListenerExecutor" and returns it
 * unstarted.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class UpdateListenerThreadFactory implements ThreadFactory {
    /**
     * The factory keeps no state, so this one instance serves every caller.
     */
    public static final UpdateListenerThreadFactory INSTANCE = new UpdateListenerThreadFactory();

    @Override
    public final Thread newThread(Runnable runnable) {
        return new Thread(runnable, "UpdateListenerExecutor");
    }
}
