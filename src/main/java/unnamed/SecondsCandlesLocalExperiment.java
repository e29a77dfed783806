/*
 * Feature flag that is always enabled, because isEnabled returns true.
 */
package unnamed;

public final class SecondsCandlesLocalExperiment extends FeatureFlagBase {
    @Override // unnamed.FeatureFlagBase
    public final boolean isEnabled() {
        return true;
    }
}
