package unnamed

/**
 * The answer of the launch's config check ([ConfigAccessPolicy.checkConfigAccess]):
 * [SharedProvider] when our server locks the user out, [ResultBoolean] when the config came in
 * (its value: whether the installed version matches the version the config asks for).
 */
interface ConfigAccessResult

/** The config came in; [value] is the version comparison's outcome. */
data class ResultBoolean(val value: Boolean) : ConfigAccessResult

/** Loads the config and compares the installed version with the one it names; null when it cannot be loaded. */
interface ConfigAccessPolicy {
    suspend fun checkConfigAccess(): ConfigAccessResult?
}

/** The config check under the name the update prompt (AppUpdateCoordinator) takes it by. */
typealias CheckForUpdatesUseCase = ConfigAccessPolicy

/** Whether the stub (the onboarding game) is on: the launch's stub experiment, under the name the config check reads it by. */
fun AllFeaturesEnabled.isStubEnabled(): Boolean = isEnabled()

/** The installed app's version, under the name the config check reads it by. */
val NetworkVersionDependencies.versionProvider: ApplicationVersionProvider
    get() = applicationVersionProviderApi
