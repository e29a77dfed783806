package unnamed

/**
 * Base for use cases that run one call through the given HttpService.
 */
abstract class BaseHttpUseCase(
    val ourSideHttpService: HttpService
){
    /**
     * Callers must cast the result to the type each use case returns.
     */
    abstract suspend fun execute(): Any
}
