/*
 * Exposes one SharedInstance, created when the interface initializes, as a shared constant.
 */
package unnamed;

public interface ConstantsHolder {
    public static final SharedInstance INSTANCE =
            new SharedInstance();
}
