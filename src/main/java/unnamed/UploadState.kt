package unnamed

/** Represents states when uploading changes. */
sealed class UploadState {

  /** Indicates an error occurred while uploading. */
  data class Error(val errorMessage: String) : UploadState()

  /** Indicates uploading, with the size being uploaded. */
  data class Uploading(val size: Long) : UploadState()
}
