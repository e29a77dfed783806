package unnamed

/**
 * The how-robot-works local experiment: the robot's how-it-works story (the story loader preloads
 * its extra images when it is on) and the robot experiment's flow config (FlowConfigExperiment,
 * ModuleFactory 7). Like the app's other local experiments it is always on.
 */
class HowRobotWorksLocalExperiment : FeatureFlagBase() {
    override fun isEnabled(): Boolean = true
}
