/*
 * Reads the pool size from a system property, or uses 1024 × 2048 when it is absent, unreadable or
 * not an integer.
 */
package unnamed

object JsonPoolSizeHolder {
    val poolSize = runCatching {
        System.getProperty("kotlinx.serialization.json.pool.size").toIntOrNull()
    }.getOrNull() ?: 1024 * 2048
}
