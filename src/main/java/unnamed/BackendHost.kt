package unnamed

/**
 * Where the backend clients point. The system property [PROPERTY] (for example
 * `http://127.0.0.1:8080/`) replaces the host every HTTP client and the websocket names; without
 * it each client keeps the address written in its code.
 */
object BackendHost {
    const val PROPERTY = "backend.url"

    /** The set backend address (ending in "/"), or [default] when none is set. */
    fun baseUrl(default: String): String {
        val set = System.getProperty(PROPERTY)?.trim()
        if (set.isNullOrEmpty()) return default
        return if (set.endsWith("/")) set else "$set/"
    }
}
