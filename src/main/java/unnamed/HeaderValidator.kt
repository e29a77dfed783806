package unnamed

class HeaderValidator : IntBase(8) {
    override fun validateName(name: String) {
        val hopByHopHeaders = HopByHopHeaders.hopByHopHeaders
        for ((i, c) in name.withIndex()) {
            // Names may not contain control characters, spaces or separators
            if (c <= Char(32) || "\"(),/:;<=>?@[\\]{}".containsChar(c)) {
                // The last argument 0 marks a failing name, and 1 a failing value.
                throw InvalidHeaderException(name, i, 0)
            }
        }
    }

    override fun validateValue(value: String) {
        val hopByHopHeaders = HopByHopHeaders.hopByHopHeaders
        for ((i, c) in value.withIndex()) {
            // Values may not contain control characters other than tab
            if (!(c == Char(32) || c == Char(9) || c >= Char(32))) {
                throw InvalidHeaderException(value, i, 1)
            }
        }
    }
}
