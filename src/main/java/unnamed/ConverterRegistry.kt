/*
 * Copies the four lists of a RegistrySource into mutable lists, so that mappers and fetchers, each
 * paired with a Class, can be appended afterwards.
 */
package unnamed

class ConverterRegistry(registry: RegistrySource) {
    val converters = registry.converters.toMutableList()
    val mappers = registry.mappers.toMutableList()
    val fetchers = registry.fetchers.toMutableList()
    val resolvers = registry.resolvers.toMutableList()

    fun addMapper(mapper: ValueMapper, type: Class<*>) {
        mappers += mapper to type
    }

    fun addFetcher(fetcher: ImageFetcher, type: Class<*>) {
        fetchers.add(fetcher to type)
    }
}
