package unnamed

/**
 * Result code of an indicator core function.
 */
enum class CalculationStatus {
    Success,
    BadParam,
    OutOfRangeStartIndex,
    OutOfRangeEndIndex,
    AllocErr,
    InternalError
}
