package unnamed

abstract class SeverityBase : Comparable<SeverityBase> {
    // `other` has to be an ErrorSeverity; both sides compare at ERROR severity.
    fun compareSeverity(other: SeverityBase): Int {
        val severity = Severity.ERROR
        // Throws ClassCastException for any other subtype; both sides are ERROR, so the result is
        // always 0.
        other as ErrorSeverity
        return severity.compareTo(severity)
    }

    final override fun compareTo(other: SeverityBase): Int = compareSeverity(other)
}
