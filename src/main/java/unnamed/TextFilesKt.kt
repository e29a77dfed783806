/*
 * Writes and reads a whole file as text in TextCharset.DEFAULT, with use closing each stream even
 * when an IOException is thrown.
 */
package unnamed

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStreamReader

@Throws(IOException::class)
fun File.writeText(text: String) {
    val bytes = text.toByteArray(TextCharset.DEFAULT)
    FileOutputStream(this).use { it.write(bytes) }
}

@Throws(IOException::class)
fun File.readText(): String {
    return InputStreamReader(FileInputStream(this), TextCharset.DEFAULT).use { ReaderText.readAll(it) }
}
