package unnamed

import java.io.File

/**
 * Holds a [root] file; subclasses provide the file returned by [file].
 */
abstract class RootFileHolder(
    val root: File
)
{
    /**
     * Nothing here ties the returned file to root; subclasses decide.
     */
    abstract fun file(): File
}
