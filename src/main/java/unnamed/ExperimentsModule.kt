package unnamed

/**
 * The app component's experiments module: the instance the component is built with and hands to
 * each push experiment tracker's provider (ScenarioProvider).
 */
class ExperimentsModule
