package unnamed

/** The status a server result (ServerResult) carries: the request failed, timed out or sent too much. */
enum class ResultStatus {
    FAILED,
    TIMEOUT,
    PAYLOAD_TOO_LARGE,
}
