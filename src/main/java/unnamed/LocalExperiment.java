/*
 * Feature flag whose isEnabled always returns true.
 */
package unnamed;

public final class LocalExperiment extends FeatureFlagBase {

    @Override
    public final boolean isEnabled() {
        return true;
    }
}
