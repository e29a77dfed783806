/*
 * Single-method contract mapping one long to another, usable as a lambda target.
 */
package unnamed;

public interface LongTransform {
   long apply(long value);
}
