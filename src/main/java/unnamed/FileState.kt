/*
 * One file's name, type, size, location, timestamp, MIME type and upload state.
 */
package unnamed

data class FileState(
    val name: String,
    val type: String,
    val size: Long,
    val uri: String,
    val timestamp: Long,
    val uploadState: UploadState,
    val mimeType: String,
)
