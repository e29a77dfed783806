/*
 * Immutable holder for one boolean flag that both constructors set the same way.
 */
package unnamed;

public final class FlagHolder2 {

    public final boolean enabled;

    public FlagHolder2(boolean enabled) {
        this.enabled = enabled;
    }

    // The extra argument is ignored.
    public FlagHolder2(boolean enabled, int flags) {
        this.enabled = enabled;
    }

}
