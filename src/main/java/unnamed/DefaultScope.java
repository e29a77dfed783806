package unnamed;

/**
 * A scope whose work runs on the default dispatcher.
 */
public final class DefaultScope extends AbstractMessageBuilder {

    /** The dispatcher background work is launched on (the default dispatcher). */
    public static final kotlinx.coroutines.CoroutineDispatcher dispatcher = DispatcherProvider.defaultDispatcher();

    public DefaultScope() {
        super(DispatcherProvider.defaultDispatcher());
    }
}
