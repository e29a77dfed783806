/*
 * Joins inputs into one InputStream in one of two modes fixed by the constructor. Mode 0 reads an
 * Enumeration of File objects in turn: openNextFile closes the used stream and opens the next, and
 * -1 comes only after the last file. Mode 1 passes every call to a given ChannelInputStream, and
 * close also cancels the HttpClientCall held in the context.
 */
package unnamed

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.util.Enumeration
import io.ktor.client.call.HttpClientCall

class EnumerationInputStream : InputStream {
    /**
     * Holds the Enumeration in mode 0 and the ChatContinuationBase in mode 1; each method casts it
     * according to mode.
     */
    private val files: Any
    private var current: InputStream?
    private val mode: Int

    constructor(channel: ChannelInputStream, context: ChatContinuationBase) {
        mode = 1
        current = channel
        files = context
    }

    /**
     * Creates a new EnumerationInputStream object.
     *
     * @param files
     * The enumeration of files to read. The enumeration must return java.io.File objects.
     */
    constructor(files: Enumeration<*>) {
        mode = 0
        current = null
        this.files = files
        // Opens the first file at once, so current starts null only for an empty enumeration.
        openNextFile()
    }

    override fun available(): Int = when (mode) {
        1 -> current!!.available()
        else -> super.available()
    }

    /**
     * Closes the current stream.
     *
     * @exception IOException on IO errors
     */
    @Throws(IOException::class)
    override fun close() {
        when (mode) {
            1 -> {
                super.close()
                current!!.close()
                // Once both streams are closed, the HttpClientCall is cancelled and the result
                // passed to finish.
                finish(((files as ChatContinuationBase).context as HttpClientCall).cancel())
            }
            else -> {
                super.close()
                current?.close()
                current = null
            }
        }
    }

    /**
     * @see InputStream.read
     *
     * @exception IOException on IO errors
     */
    @Throws(IOException::class)
    override fun read(): Int {
        when (mode) {
            1 -> return current!!.read()
            else -> {
                while (current != null) {
                    val result = current!!.read()
                    if (result != -1) {
                        return result
                    }
                    // The current file hit end of stream, so it is closed and the next opened;
                    // empty files are skipped this way.
                    openNextFile()
                }
                return -1
            }
        }
    }

    /**
     * @see InputStream
     */
    override fun read(b: ByteArray, off: Int, len: Int): Int {
        when (mode) {
            1 -> return current!!.read(b, off, len)
            else -> {
                if (current == null) {
                    return -1
                }
                if (off < 0 || len < 0 || len > b.size - off) {
                    throw IndexOutOfBoundsException()
                }
                if (len == 0) {
                    return 0
                }
                while (true) {
                    val result = current!!.read(b, off, len)
                    if (result > 0) {
                        return result
                    }
                    // A read returning 0 or -1 moves on to the next file rather than returning.
                    openNextFile()
                    if (current == null) {
                        return -1
                    }
                }
            }
        }
    }

    fun openNextFile() {
        if (current != null) {
            current!!.close()
        }
        if ((files as Enumeration<*>).hasMoreElements()) {
            // Throws ClassCastException if the enumeration yields anything other than a File.
            current = FileInputStream(files.nextElement() as File)
            return
        }
        current = null
    }
}
