/*
 * Abstract base type that declares no members of its own.
 */
package unnamed;

public abstract class BaseHolder {
}
