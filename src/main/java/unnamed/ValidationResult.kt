package unnamed

/** The result of checking a form field: [ValidationSuccess], or why the value is not valid. */
abstract class ValidationResult
