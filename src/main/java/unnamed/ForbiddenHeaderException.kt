/*
 * An illegal-argument error for headers the engine controls, built from a message naming them or
 * from a date-parse cause.
 */
package unnamed

import java.time.format.DateTimeParseException

class ForbiddenHeaderException : IllegalArgumentException {

    constructor(cause: DateTimeParseException) : super(cause)

    constructor(header: String) :
        super("Header(s) $header are controlled by the engine and cannot be set explicitly")
}
