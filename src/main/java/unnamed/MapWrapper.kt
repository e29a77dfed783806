/*
 * Wraps a linked string map and exposes it only through the read-only Map type.
 */
package unnamed

class MapWrapper(map: LinkedHashMap<String, String>) {
    val map: Map<String, String> = map
}
