/*
 * A message builder whose base is given DefaultInstances.getDefault().
 */
package unnamed;

public final class DefaultDispatcher extends AbstractMessageBuilder {
    public DefaultDispatcher() {
        super(DefaultInstances.getDefault());
    }
}
