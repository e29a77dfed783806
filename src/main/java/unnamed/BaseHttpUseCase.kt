package unnamed

/**
 * Base for use cases that run one call through the given OurSideHttpService.
 */
abstract class BaseHttpUseCase(
    val ourSideHttpService: OurSideHttpService
){
    /**
     * Callers must cast the result to the type each use case returns.
     */
    abstract suspend fun execute(): Any
}
