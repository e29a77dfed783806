/*
 * Abstract subclass of BaseProperty2 that adds no members of its own.
 */
package unnamed;

public abstract class BasePropertyHolder extends BaseProperty2 {
}
