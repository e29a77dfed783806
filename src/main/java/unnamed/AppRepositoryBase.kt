package unnamed

/**
 * The appRepository argument is neither stored nor used by this class.
 */
abstract class AppRepositoryBase(
    appRepository: AppRepository
)
