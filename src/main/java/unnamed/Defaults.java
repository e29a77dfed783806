/*
 * Holds one shared ByteArrayPoolFactory, created when this class initializes.
 */
package unnamed;

public abstract class Defaults {

    public static final ByteArrayPoolFactory DEFAULT = new ByteArrayPoolFactory();

}
