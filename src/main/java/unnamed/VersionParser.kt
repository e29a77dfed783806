package unnamed

/**
 * Если пришло null или невалидное значение, вернётся пара с 0,0.
 */
fun String?.parseMajorMinor(): Pair<Long, Long> =
    if (!isNullOrBlank()) {
        val versionParts: List<String> = split(".")

        // "2" gives 2 to 0; "1.x.3" gives 1 to 0, since extra parts are ignored.
        if (versionParts.size > 1) {
            (versionParts[0].toLongOrNull() ?: 0L) to (versionParts[1].toLongOrNull() ?: 0L)
        } else {
            (versionParts[0].toLongOrNull() ?: 0L) to 0L
        }
    } else {
        0L to 0L
    }
