/*
 * Pairs an in-process ReentrantLock, shared through locksByPath by every instance with the same
 * lock file path, with an optional OS lock on the file name plus ".lck". acquire takes the thread
 * lock, then the file lock if asked. release closes the channel, which frees the file lock, and
 * then unlocks.
 */
package unnamed

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.nio.channels.FileChannel
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

class NamedFileLock(name: String, lockDir: File, val useFileLock: Boolean) {
    var channel: FileChannel? = null
    val lockFile: File = File(lockDir, StringFormatter.concatStrings(name, ".lck"))

    // All instances for the same lock file share one in-process lock
    val threadLock: Lock = synchronized(locksByPath) {
        locksByPath.getOrPut(lockFile.absolutePath) { ReentrantLock() }
    }

    companion object {
        val locksByPath = HashMap<String, Lock>()
    }

    fun acquire(withFile: Boolean) {
        threadLock.lock()
        if (withFile) {
            try {
                lockFile.parentFile?.mkdirs()
                channel = FileOutputStream(lockFile).channel
                channel?.lock()
            } catch (e: IOException) {
                try {
                    channel?.close()
                } catch (ignored: IOException) {}
                channel = null
            }
        }
    }

    fun release() {
        try {
            channel?.close()
        } catch (e: IOException) {}
        threadLock.unlock()
    }
}
