/*
 * Defines the int constant NONE, set to 0 when the class initializes.
 */
package unnamed;

public abstract class Constants {
    public static final int NONE;

    static {
        NONE = 0;
        Constants.class.getClassLoader();
    }
}
