/*
 * A final class with no members; it has only the implicit public no-argument constructor and
 * cannot be subclassed.
 */
package unnamed;

public final class EmptyHolder3 {
}
