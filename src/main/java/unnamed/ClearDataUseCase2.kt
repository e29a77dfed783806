/*
 * Clear-data use case that inherits everything from ClearDataUseCase, passing the
 * AppDataRepository through and adding nothing of its own.
 */
package unnamed

class ClearDataUseCase2(
    appData: AppDataRepository
) : ClearDataUseCase(appData)
