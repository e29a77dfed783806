package unnamed

import java.io.File
import java.io.IOException
import kotlin.io.FileWalkDirection

/**
 * A [Sequence] of the files in the tree below [start].
 *
 * @property start directory which will be the root of walk.
 * @property direction of walk.
 * @property onEnter optional callback function for a directory being entered.
 * @property onLeave optional callback function for a directory being left.
 * @property onFail optional callback function which is called when an error occurred.
 * @property maxDepth maximum directory traverse depth, max Int value by default.
 *
 * @see [Sequence]
 **/
class FileTreeSequence(val start: File,
                       val direction: FileWalkDirection = FileWalkDirection.TOP_DOWN,
                       val onEnter: ((File) -> Boolean)?,
                       val onLeave: ((File) -> Unit)?,
                       val onFail: ((File, IOException) -> Unit)?,
                       val maxDepth: Int = Int.MAX_VALUE): Sequence<File> {
    /**
     * Each call builds a new iterator, so the sequence can be walked more than once, starting from
     * start each time.
     */
    override fun iterator(): Iterator<File>  = start.walk(direction).maxDepth(maxDepth)
            .onEnter { onEnter?.invoke(it) ?: true }
            .onLeave { onLeave?.invoke(it) }
            .onFail { f, e -> onFail?.invoke(f, e) }
            .iterator()
}
