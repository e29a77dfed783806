package unnamed

import java.io.Reader

/** The charset File.writeText and File.readText (TextFilesKt) use, as kotlin.io's do: UTF-8. */
object TextCharset {
    @JvmField
    val DEFAULT = Charsets.UTF_8
}

/** Reads a reader to its end (kotlin.io's Reader.readText). */
object ReaderText {
    fun readAll(reader: Reader): String = reader.readText()
}
