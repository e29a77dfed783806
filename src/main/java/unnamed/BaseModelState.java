/*
 * Abstract base with no members of its own; any behaviour comes from AbstractValueHolder.
 */
package unnamed;

public abstract class BaseModelState extends AbstractValueHolder {
}
