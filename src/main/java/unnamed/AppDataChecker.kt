/*
 * Declares a checker class built from a TokenUseCoordinator, with no body.
 */
package unnamed

class AppDataChecker(appData: TokenUseCoordinator)
