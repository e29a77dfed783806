package unnamed

/**
 * Whether two version strings name the same major and minor version ("1.4.2" and "1.4" do; a
 * string the parser rejects counts as 0.0).
 */
fun String?.isSameVersion(other: String?): Boolean = parseMajorMinor() == other.parseMajorMinor()
