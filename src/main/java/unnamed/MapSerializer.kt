/*
 * Serializes maps as HashMap or LinkedHashMap depending on kind: kind 0 selects HashMap in every
 * builder method, any other kind LinkedHashMap, so only the latter keeps entry order. The map
 * being filled is the builder itself, and toResult hands it back as is, without a copy.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor

class MapSerializer<K, V>(keySerializer: KSerializer<K>, valueSerializer: KSerializer<V>,
                          val kind: Int) : AbstractMapSerializer<K, V, MutableMap<K, V>>(keySerializer, valueSerializer) {

  override fun builder(): MutableMap<K, V> = when (kind) {
    0 -> HashMap<K, V>()
    else -> LinkedHashMap<K, V>()
  }

  /**
   * Reports twice the entry count, so 3 entries give 6.
   */
  override fun builderSize(builder: MutableMap<K, V>): Int = when (kind) {
    0 -> (builder as HashMap<K, V>).size * 2
    else -> (builder as LinkedHashMap<K, V>).size * 2
  }

  fun mapSize(map: Map<K, V>): Int = when (kind) {
    0 -> map.size
    else -> map.size
  }

  override fun toResult(builder: MutableMap<K, V>): Map<K, V> = when (kind) {
    0 -> builder as HashMap<K, V>
    else -> builder as LinkedHashMap<K, V>
  }

  /**
   * Copies the given map, so filling the builder leaves the caller's map unchanged.
   */
  override fun toBuilder(collection: MutableMap<K, V>): MutableMap<K, V> = when (kind) {
    0 -> HashMap(collection)
    else -> LinkedHashMap(collection)
  }

  override fun collectionIterator(collection: MutableMap<K, V>): Iterator<Map.Entry<K, V>> = when (kind) {
    0 -> entryIterator(collection)
    else -> entryIterator(collection)
  }

  override fun collectionSize(collection: MutableMap<K, V>): Int = when (kind) {
    0 -> mapSize(collection)
    else -> mapSize(collection)
  }

  // Kind 0 describes a hash map, any other kind a linked hash map.
  override val descriptor: SerialDescriptor =
    MapClassDescriptor(keySerializer.descriptor, valueSerializer.descriptor, if (kind != 1) 0 else 1)

  fun entryIterator(map: Map<K, V>): Iterator<Map.Entry<K, V>> = when (kind) {
    0 -> map.entries.iterator()
    else -> map.entries.iterator()
  }
}
