package unnamed

/**
 * Holds only the repository.
 */
class AppDataHolder(private val appDataRepository: AppRepository)
