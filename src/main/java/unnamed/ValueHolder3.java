/*
 * IdSource implementation wrapping one int value fixed at construction.
 */
package unnamed;

public final class ValueHolder3 implements IdSource {
  public final int value;

  public ValueHolder3(int value) {
    this.value = value;
  }
}
