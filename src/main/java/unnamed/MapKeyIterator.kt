/*
 * Walks an IndexedMap by position, and the mode chooses whether each step yields an entry, a key
 * or a value. Every branch records lastIndex before advancing index, then calls afterNext.
 */
package unnamed

class MapKeyIterator(map: IndexedMap, val mode: Int) :
    IndexedMapIterator(map), Iterator<Any?> {
    // mode 0 yields entries, 1 yields keys, anything else yields values
    override fun next(): Any? {
        val _map = map
        val ret: Any?

        when (mode) {
            0 -> {
                // Throws once index reaches size. For example, a map with 3 entries allows indices
                // 0 to 2.
                if (index >= _map.size) throw NoSuchElementException()
                lastIndex = index
                ret = MapEntry(_map, index)
                index++
            }
            1 -> {
                if (index >= _map.size) throw NoSuchElementException()
                lastIndex = index
                ret = _map.keys[index]
                index++
            }
            else -> {
                if (index >= _map.size) throw NoSuchElementException()
                lastIndex = index
                // lastIndex equals index at this point, so this reads the same slot as the other
                // branches. A null values array throws here.
                ret = _map.values!![lastIndex]
                index++
            }
        }

        afterNext()
        return ret
    }
}
