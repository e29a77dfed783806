/*
 * Passes each received IndexedValue to two objects held by upstream, in order; any other input
 * fails the cast and throws.
 */
package unnamed

import kotlin.collections.IndexedValue

class IndexedValueCollector(
    val upstream: U49Z2I3WSxLCHzvSbu
) : zPkcWQDsODhCn1IVN0AqWmA2OHtk7 {
    override suspend fun qtsySDbD5lyww7gYP1pQ60q(value: Any?) = emitIndexed(value as IndexedValue<*>)

    suspend fun emitIndexed(value: IndexedValue<*>) {
        (upstream.bw49AwwG6dzDQ43XkX as HQmuTQ853QJhnY).qtsySDbD5lyww7gYP1pQ60q(value)
        (upstream.DdxAW9gXcAgDW8dIZ6547YcMwq7a as Zts8LPmWpsn).LsU0oTJ9nJ3gNEUEfNFUqTwknGI(value)
    }
}
