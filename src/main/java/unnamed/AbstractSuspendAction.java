/*
 * Base type whose subclasses must supply invokeSuspend; reset does nothing unless overridden.
 */
package unnamed;

public abstract class AbstractSuspendAction {

    public abstract void invokeSuspend();

    public void reset() { }
}
