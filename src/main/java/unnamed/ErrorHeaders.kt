package unnamed

/**
 * An error answer's field violations (field name to message), carried as the failure of a result:
 * the converter builds it from the error body's violation list, the result dispatcher hands
 * [headers] to its error-data consumer. It has no message of its own, so no error text is shown
 * for it beside the fields' messages.
 */
class ErrorHeaders(val headers: Map<String, String>) : Exception()
