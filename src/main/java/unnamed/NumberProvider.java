/*
 * A single-method interface for anything that reports an int through getNumber.
 */
package unnamed;

public interface NumberProvider {
   int getNumber();
}
