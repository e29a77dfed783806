package unnamed

/**
 * Thrown where a call that never returns normally (collecting a state flow, awaiting forever) did
 * return: kotlin's KotlinNothingValueException, which is internal to the standard library.
 */
class UnreachableStateException : RuntimeException()
