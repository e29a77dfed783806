/*
 * Stateless ConfigAccessResult that is used through its single shared instance.
 */
package unnamed;

public final class SharedProvider implements ConfigAccessResult {
    public static final SharedProvider INSTANCE = new SharedProvider();
}
