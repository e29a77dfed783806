/*
 * Abstract base for CharSequence types that declares no members of its own.
 */
package unnamed;

public abstract class TextSequence implements CharSequence {
}
