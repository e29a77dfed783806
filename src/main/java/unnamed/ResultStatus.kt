package unnamed

/** The status a server result (Result3) carries: the request failed, timed out or sent too much. */
enum class ResultStatus {
    FAILED,
    TIMEOUT,
    PAYLOAD_TOO_LARGE,
}
