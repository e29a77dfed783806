/*
 * Contract for a task that can be started, cancelled and dispatched with a priority to a result
 * callback.
 */
package unnamed;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

public interface CancelableTask {
    void cancel();

    void dispatch(Priority providerPriority, ResultCallback callback);

    DataSource getRequest();

    Class getTargetType();

    void start();
}
