/*
 * Error type carrying a message and, optionally, a nullable cause.
 */
package unnamed

class AppFatalError : Error {

    constructor(message: String) : super(message)

    constructor(message: String?, throwable: Throwable?) : super(message, throwable)
}
