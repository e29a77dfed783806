/*
 * Returns a suspend block that, for each pair, calls one preferences method, then removes the
 * pair's key from its map.
 */
package unnamed

fun removeAllKeys(pairs: Set<RRkE67Xuy3hPZTWBUTbfL>): suspend (oMmgkQsTX7zOUn) -> Unit = { preferences ->
    pairs.forEach { pair: RRkE67Xuy3hPZTWBUTbfL ->
        val key = pair.key
        preferences.LsU0oTJ9nJ3gNEUEfNFUqTwknGI()
        preferences.qtsySDbD5lyww7gYP1pQ60q.remove(key)
    }
}
