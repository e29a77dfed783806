/*
 * Appends the part to the host's part items after casting it to PairHolder; a null part is
 * skipped.
 */
package unnamed

object PartAppender : Logger() {
    override fun addPart(partHost: PartHost, part: Any?) {
        val value: PairHolder? = part as PairHolder?
        if (value != null) {
            partHost.parts.items.add(value)
        }
    }
}
