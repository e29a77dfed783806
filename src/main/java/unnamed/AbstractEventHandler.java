/*
 * Declares an abstract paging-source holder that resolves through a continuation and reacts to
 * load results and events for each LoadType.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import androidx.paging.LoadType;

public abstract class AbstractEventHandler implements PagingSourceHolder {

    public abstract Object resolve(Continuation completion);

    public abstract void handleResult(LoadType type, PagingState result);

    public abstract void handleEvent(TaskExecutor executorWrapper, LoadType type, PagingState result);

}
