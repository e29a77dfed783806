/*
 * Subtype of Refreshable that declares no members of its own.
 */
package unnamed;

public interface Refreshable2 extends Refreshable {
}
