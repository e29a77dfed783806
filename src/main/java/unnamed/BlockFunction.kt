/*
 * Collects every indexed item from the scope's collector into a list first, then starts the
 * scope's worker, then passes each item in list order to savedItem's qtsySDbD5lyww7gYP1pQ60q.
 */
package unnamed

suspend fun collectIndexedTo(outerScope: CollectorScope, savedItem: zPkcWQDsODhCn1IVN0AqWmA2OHtk7<IndexedValue<Any?>>) {
    val source = outerScope.collector as IndexedItemCollector
    val list: List<IndexedValue<Any?>> = source.collectIndexed()
    val worker = outerScope.worker as Worker
    worker.start()
    // emit each indexed value to the collector
    for (i in list) {
        savedItem.qtsySDbD5lyww7gYP1pQ60q(i)
    }
}
