/*
 * Concrete FeatureFlagsBase whose seven overrides all return true unconditionally, so any caller
 * querying these options through the base type sees every one enabled, and no field or input can
 * change the answer.
 */
package unnamed;

public final class FeatureFlags extends FeatureFlagsBase {
    @Override // unnamed.FeatureFlagsBase
    public final boolean isAutoPlay() {
        return true;
    }

    @Override // unnamed.FeatureFlagsBase
    public final boolean isLoop() {
        return true;
    }

    @Override // unnamed.FeatureFlagsBase
    public final boolean isCacheEnabled() {
        return true;
    }

    @Override // unnamed.FeatureFlagsBase
    public final boolean isClipEnabled() {
        return true;
    }

    @Override // unnamed.FeatureFlagsBase
    public final boolean isMergePaths() {
        return true;
    }

    @Override // unnamed.FeatureFlagsBase
    public final boolean isDebug() {
        return true;
    }

    @Override // unnamed.FeatureFlagsBase
    public final boolean isCompositionCacheable() {
        return true;
    }
}
