package unnamed

/** UpdatesManager's comparison of the last stored app version with the running one. */
sealed class UpdatesState {
    /** The stored version is the running one (or none is stored: [lastVersion] null). */
    data class Success(val lastVersion: String?, val currentVersion: String) : UpdatesState() {
        /** The running version, which the version report sends. */
        val data: String get() = currentVersion
    }

    /** The stored version differs from the running one. */
    data class Failure(val lastVersion: String) : UpdatesState()
}

/** The success state under the name the version report casts to. */
typealias UiStateSuccess = UpdatesState.Success

/** Whether the store offers an update ([UPDATE_EXIST]) or not ([NO]). */
enum class ReviewStatus { UPDATE_EXIST, NO }
