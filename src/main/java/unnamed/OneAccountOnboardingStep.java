/*
 * Singleton step built with code 6, a title and its analytics event. Every instance equals every
 * other, and hashCode is a fixed constant, so equal instances always hash alike. toString returns
 * a fixed label.
 */
package unnamed;

public final class OneAccountOnboardingStep extends ErrorBase {

    public static final OneAccountOnboardingStep instance = new OneAccountOnboardingStep();

    public OneAccountOnboardingStep() {
        super(6, "One account for everything", AnalyticsEvent.POSTONBOARDING_ONE_ACCOUNT);
    }

    @Override
    public final boolean equals(Object other) {

        if(this == other) {
            return true;
        }

        if(!(other instanceof OneAccountOnboardingStep)) {
            return false;
        }
        OneAccountOnboardingStep step = (OneAccountOnboardingStep)other;
        return true;
    }

    @Override
    public final int hashCode() {
        return 839242473;
    }

    @Override
    public final String toString() {
        return "ReadyToTryBinomoApp";
    }
}
