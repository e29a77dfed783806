package unnamed

/** The app graph's module for the tutorial's slides: its one provision is ProvidersFactory 2 (ofTutorial). */
class AppModule
