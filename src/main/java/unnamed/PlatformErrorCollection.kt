/*
 * Wraps a set of platform errors by passing it unchanged to PlatformErrorsBase.
 */
package unnamed

class PlatformErrorCollection(platformErrors: Set<PlatformError>) : PlatformErrorsBase(platformErrors)
