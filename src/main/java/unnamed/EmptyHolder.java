/*
 * Final class with no members, fields or declared constructors.
 */
package unnamed;

public final class EmptyHolder {
}
