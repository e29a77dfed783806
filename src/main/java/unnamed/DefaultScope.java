package unnamed;

/**
 * A scope whose work runs on the default dispatcher.
 */
public final class DefaultScope extends AbstractMessageBuilder {

    public DefaultScope() {
        super(DispatcherProvider.defaultDispatcher());
    }
}
