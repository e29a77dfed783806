package unnamed

/**
 * HTTP request method.
 */
data class HttpMethod(
    /**
     * value as defined in the HTTP specification for example GET, POST, ...
     */
    val value: String
) {

    /**
     * Because this is a data class, equality is by value, so HttpMethod("GET") equals Get and
     * methods compare by their exact string, case included.
     */
    companion object {
        /**
         * Used by requests that are requesting entities from a server
         */
        val Get: HttpMethod = HttpMethod("GET")

        /**
         * Used by requests that are posting data to a server
         */
        val Post: HttpMethod = HttpMethod("POST")

        /**
         * Used by requests that are requesting entities headers from server
         */
        val Head: HttpMethod = HttpMethod("HEAD")

        /**
         * List of all default supported methods
         */
        val DefaultMethods: List<HttpMethod> = listOf(
            Get,
            Post,
            HttpMethod("PUT"),
            HttpMethod("PATCH"),
            HttpMethod("DELETE"),
            Head,
            HttpMethod("OPTIONS"),
        )
    }
}
