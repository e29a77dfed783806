/*
 * Abstract base whose subclasses each supply a value through getValue.
 */
package unnamed;

public abstract class TransitionResult {

    public abstract Object getValue();

}
