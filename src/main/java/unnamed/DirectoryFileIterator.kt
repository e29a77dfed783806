package unnamed

import java.io.File

class DirectoryFileIterator(
    val walker: FileWalkIterator,
    rootDir: File
) : FileStoreBase(rootDir) {
    /** Used to keep the current root visited status */
    var done = false
    /** Cache of rootDir.listFiles(), null means not yet initialized, emptyArray() means no files inside */
    var children: Array<File>? = null
    /** Index in `children` array of the child to return on the next step */
    var index = 0

    override fun computeNext(): File? {
        // Call onEnter on root
        if (!done) {
            // A missing onEnter counts as consent; a false result skips the whole directory,
            // leaving no children or onLeave.
            if (walker.root.onEnter?.invoke(current) ?: true) {
                done = true
                return current
            }
            return null
        }

        // Check if next file exists
        val currentChildren = children
        // All children returned, so onLeave fires once and iteration of this directory ends.
        if (currentChildren != null && index >= currentChildren.size) {
            walker.root.onLeave?.invoke(current)
            return null
        }

        // Initialize if not yet initialized
        if (currentChildren == null) {
            children = current.listFiles()
            if (children == null) {
                // An unreadable directory reports onFail and then still gets onLeave below, since
                // null also counts as empty.
                walker.root.onFail?.invoke(current, FileAccessException(current, null, "Cannot list files in a directory"))
            }
            if (children.isNullOrEmpty()) {
                walker.root.onLeave?.invoke(current)
                return null
            }
        }

        // switch to next child
        return children!![index++]
    }
}
