/*
 * A TextFormat subclass that adds no state or behaviour beyond its parent.
 */
package unnamed;

public class EmptyLayout extends TextFormat {

    public EmptyLayout() {
    }
}
