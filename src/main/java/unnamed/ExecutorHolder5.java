/*
 * Holds an executor and an initially empty raw ArrayMap as public fields for callers to share.
 */
package unnamed;

import androidx.collection.ArrayMap;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class ExecutorHolder5 {

    public final Executor executor;

    public final ArrayMap registry = new ArrayMap();

    public ExecutorHolder5(ExecutorService executor){
        this.executor = executor;
    }
}
