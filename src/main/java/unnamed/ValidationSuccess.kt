package unnamed

/** The checked value is valid. */
object ValidationSuccess : ValidationResult() {
    override fun toString(): String = "ValidationSuccess"
}
