/*
 * Interface whose only member is a constant referring to the shared DispatcherSet instance.
 */
package unnamed;

public interface ExecutorTracker {
    DispatcherSet executors = DispatcherSet.INSTANCE;
}
