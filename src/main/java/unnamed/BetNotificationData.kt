/*
 * Holds a notification's title, description and icon URL with value semantics: equals compares all
 * three strings, and hashCode folds them together with the multiplier 31, so equal instances
 * always hash equally.
 */
package unnamed

class BetNotificationData(
    val title: String,
    val description: String,
    val iconUrl: String
) {
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + iconUrl.hashCode()
        return result
    }

    override fun toString(): String {
        return "BetNotificationData(title=$title, description=$description, iconUrl=$iconUrl)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BetNotificationData) return false

        if (title != other.title) return false
        if (description != other.description) return false
        if (iconUrl != other.iconUrl) return false

        return true
    }
}
