package unnamed

/**
 * Class that stores url
 * @param url - [String] url
 */
class UrlHolder(
    val url: String
)
