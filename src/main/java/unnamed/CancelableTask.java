package unnamed;

/**
 * Start, dispatch and cancel all act on the one request getRequest returns.
 */
public interface CancelableTask {
    void cancel();

    void dispatch(DataPriority providerPriority, ResultCallback callback);

    DataSource3 getRequest();

    Class getTargetType();

    void start();
}
