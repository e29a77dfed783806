package unnamed

/** The JSON config's handler over its fetch repository (ServiceFactory 21); no first-commit file reads it. */
class JsonConfigHandler(val repository: FetchRepository)
