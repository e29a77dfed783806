/*
 * Selects file names containing the owner's prefix; mode 0 keeps only .tmp files, and any other
 * mode keeps the rest.
 */
package unnamed

import java.io.File
import java.io.FilenameFilter

class FileNameFilter(private val owner: TmpFileOwner, private val mode: Int) : FilenameFilter {
    override fun accept(dir: File, name: String): Boolean {
        return when (mode) {
            // The prefix may appear anywhere in the name, not only at its start.
            0 -> name.contains(owner.prefix) && name.endsWith(".tmp")
            else -> name.contains(owner.prefix) && !name.endsWith(".tmp")
        }
    }
}
