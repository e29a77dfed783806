/*
 * Concrete BaseAppDataHandler that forwards its repository and adds no behaviour.
 */
package unnamed

class AppDataHandler(appDataRepository: AppDataRepository) : BaseAppDataHandler(appDataRepository)
