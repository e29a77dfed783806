package unnamed

/** The data of the "ab_request_error" event: the experiment whose group could not be fetched, and the backend's error text. */
data class AbRequestError(val expName: String, val errorText: String)
