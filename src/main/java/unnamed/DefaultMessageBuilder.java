package unnamed;

/**
 * Builder that starts from the instance DispatcherProvider.defaultDispatcher() returns.
 */
public final class DefaultMessageBuilder extends AbstractMessageBuilder {

    public DefaultMessageBuilder() {
        super(DispatcherProvider.defaultDispatcher());
    }
}
