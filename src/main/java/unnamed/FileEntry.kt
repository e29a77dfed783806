/*
 * A concrete entry that passes its file, optional linked file and label to the base.
 */
package unnamed

import java.io.File

class FileEntry(file: File, linkedFile: File? = null, label: String? = null) : BaseFileEntry(file, linkedFile, label)
