/*
 * Holds a picked file's names, type details, optional stream, URI string and size.
 */
package unnamed

import java.io.InputStream

data class SelectedFile(
    val name: String,
    val type: String,
    val extension: String,
    val mimeType: String,
    val inputStream: InputStream?,
    val uri: String,
    val size: Long
) {
    /**
     * The stream appears through its own toString, not through its contents.
     */
    override fun toString(): String =
        "File(name=$name, type=$type, extension=$extension, mimeType=$mimeType, inputStream=$inputStream, uri=$uri, size=$size)"
}
