/*
 * Holds a media file's name, path and expiry flag, plus a width-specific path when a media service
 * exists.
 */
package unnamed

data class FileInfo(
    private val name: String = "",
    private val path: String = "",
    private val isExpired: Boolean = false,
    private val hasMediaService: Boolean = false
) {
    fun getPath(): String = path

    fun isExpired(): Boolean = isExpired

    fun getName(): String = name

    /**
     * With the service, path a/b and width 200 give a/b?width=200&thumb; otherwise the width is
     * ignored.
     */
    fun getPathForWidth(width: Int) = if (hasMediaService) "$path?width=$width&thumb" else path

    override fun toString(): String =
        "Media(name=$name, path=$path, isExpired=$isExpired, hasMediaService=$hasMediaService)"
}
