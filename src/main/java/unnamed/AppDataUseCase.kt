package unnamed

/**
 * The repository argument is not kept as a property.
 */
abstract class AppDataUseCase(appDataRepository: TokenUseCoordinator) {

    // extension of AppDataUseCase need only implement this method
    abstract suspend fun execute(): Any?
}

/** The platform-time use case (execute() gives the server time in milliseconds) under the name its callers use. */
typealias GetPlatformTimeUseCase = AppDataUseCase
