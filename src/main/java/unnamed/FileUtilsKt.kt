package unnamed

import java.io.File

fun File.deleteRecursively(): Boolean {
    // Children are visited before their directories; every file is tried even after a failure
    return walk(FileWalkDirection.BOTTOM_UP).fold(true) { previousSuccess, file ->
        (file.delete() || !file.exists()) && previousSuccess
    }
}
