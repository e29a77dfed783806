/*
 * Feature flag that reports itself enabled and available on every call.
 */
package unnamed;

public final class AlwaysEnabledFlag extends FeatureFlagsBase {

    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final boolean isAvailable() {
        return true;
    }
}
