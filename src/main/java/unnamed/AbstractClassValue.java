/*
 * Supplies a ClassValue whose per-class computation always throws AbstractMethodError.
 */
package unnamed;

public final class AbstractClassValue extends ClassValue {
    protected Object computeValue(Class cls) {
        throw new AbstractMethodError();
    }
}
