package unnamed

/**
 * The repository argument is not kept as a property.
 */
abstract class AppDataUseCase(appDataRepository: TokenUseCoordinator) {

    // extension of AppDataUseCase need only implement this method
    abstract suspend fun execute(): Any?
}
