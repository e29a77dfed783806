/*
 * Shared single instance of a BaseHolder subclass, reached through the INSTANCE field.
 */
package unnamed;

public final class DefaultInstanceHolder3 extends BaseHolder {

  public static final DefaultInstanceHolder3 INSTANCE = new DefaultInstanceHolder3();
}
