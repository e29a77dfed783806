package unnamed

/** The app graph's module for the new onboarding's slides: its one provision is ProvidersFactory 1 (ofOnboarding). */
class OnboardingModule
