/*
 * Concrete subclass of BaseImpl that adds no members or behavior of its own.
 */
package unnamed;

public class DefaultBase extends BaseImpl {
}
