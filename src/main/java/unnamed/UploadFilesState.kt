/*
 * Immutable upload state that maps string keys to a FileState each, and is empty by default.
 */
package unnamed

import java.util.Collections.emptyMap

data class UploadFilesState(
  val files: Map<String, FileState> = emptyMap(),
)
