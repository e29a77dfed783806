/*
 * Maps a graph map to a request key made from the key marker and the map's key form.
 */
package unnamed

object RequestKeyMapper : Function1<MutableGraphMap, String> {

    override fun invoke(map: MutableGraphMap): String {
        val flags = GraphMapFlags.defaultFlags
        return buildRequestKey(RequestConstants.keyMarker, map.toKey())
    }
}
