package unnamed;

/**
 * The local post-onboarding experiment: the post-onboarding screens follow registration, and the
 * help centre then leaves out its tutorials item (the post-onboarding steps take its place). Like
 * the app's other local experiments it is always on.
 */
public final class PostOnboardingLocalExperiment extends FeatureFlagBase {

    @Override
    public final boolean isEnabled() {
        return true;
    }

    public final boolean isTutorialsHidden() {
        return isEnabled();
    }
}
