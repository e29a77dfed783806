/*
 * Two kinds of update: the initial one and later ones.
 */
package unnamed;

public enum UpdateKind {
    Initialized,
    Updated
}
