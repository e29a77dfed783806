/*
 * Walks a FileTreeWalk lazily with a stack of directory states: the top state yields files, an
 * exhausted state is popped, and each subdirectory pushes a new state, top-down or bottom-up per
 * the walk's direction.
 */
package unnamed

import java.io.File
import java.util.ArrayDeque
import kotlin.io.FileWalkDirection

class FileWalkIterator(val root: FileTreeWalk) : AbstractIterator<File>() {
    val stack = ArrayDeque<WalkState>()

    init {
        if (root.root.isDirectory)
            stack.push(directoryState(root.root))
        else if (root.root.isFile)
            stack.push(SingleFileState(root.root))
        else
            done()
    }

    fun directoryState(rootDir: File): DirectoryWalkState {
        return when (root.direction) {
            FileWalkDirection.TOP_DOWN -> DirectoryFileIterator(this, rootDir)
            FileWalkDirection.BOTTOM_UP -> BottomUpState(this, rootDir)
        }
    }

    override fun computeNext() {
        val file = gotNext()
        if (file != null)
            setNext(file)
        else
            done()
    }

    private fun gotNext(): File? {
        while (true) {
            val state = stack.peek() ?: return null

            val file = state.nextFile()
            if (file == null)
                stack.pop()
            else if (file == state.root || !file.isDirectory || stack.size >= root.maxDepth)
                return file
            else
                stack.push(directoryState(file))
        }
    }
}
