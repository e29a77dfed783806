/*
 * Turns the reader held by a ReaderSequence into a lazy iterator of lines: hasNext reads one line
 * ahead and caches it, and next hands it out.
 */
package unnamed

import java.io.BufferedReader
import java.util.NoSuchElementException

internal class LineIterator(val source: ReaderSequence) : Iterator<String> {
    private var nextLine: String? = null
    private var done = false

    override fun hasNext(): Boolean {
        if (nextLine == null && !done) {
            nextLine = (source.source as BufferedReader).readLine()
            if (nextLine == null) {
                // Once readLine returns null, the reader is never read again.
                done = true
            }
        }
        return nextLine != null
    }

    override fun next(): String {
        if (!hasNext()) {
            throw NoSuchElementException()
        }
        val answer = nextLine
        nextLine = null
        return answer!!
    }
}
