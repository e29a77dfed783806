/*
 * A ContextElement that also exposes one value through getValue.
 */
package unnamed;

public interface ValueSupplier extends ContextElement {

    Object getValue();

}
