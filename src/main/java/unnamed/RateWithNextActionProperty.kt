/*
 * A BaseProperty holding a rating, its source and the next step, each under an annotated key;
 * equality and hashing use all three fields.
 */
package unnamed

/**
 * Пропретри с информация об оценке и следующим шагом для пользователя
 */
class RateWithNextActionProperty(
    @EtjHpKXCRZxR2K3lUC("from")
    val from: String,
    @EtjHpKXCRZxR2K3lUC("rate")
    val rate: Int?,
    @EtjHpKXCRZxR2K3lUC("next")
    val next: String,
) : BaseProperty() {
    /**
     * Prints rate under the label starCount instead of its field name.
     */
    override fun toString(): String =
        "RateWithNextActionProperty(from=$from, starCount=$rate, next=$next)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RateWithNextActionProperty) return false

        if (from != other.from) return false
        if (rate != other.rate) return false
        if (next != other.next) return false

        return true
    }

    override fun hashCode(): Int {
        var result = from.hashCode()
        // rate may be null, and a null Int? hashes to 0.
        result = 31 * result + rate.hashCode()
        result = 31 * result + next.hashCode()
        return result
    }
}
