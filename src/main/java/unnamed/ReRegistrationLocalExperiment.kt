package unnamed

/**
 * The re-registration flow's local experiment, which the robot experiment's flow config reports
 * (FlowConfigExperiment, ModuleFactory 8). Like the app's other local experiments it is always on.
 */
class ReRegistrationLocalExperiment : FeatureFlagBase() {
    override fun isEnabled(): Boolean = true
}
