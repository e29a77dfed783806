/*
 * Wraps the configuration in EngineParams to build this container's engine; companion members are
 * shared by all instances.
 */
package unnamed

class ServiceContainer(configuration: ServiceConfiguration) {
    val engine: ServiceEngine = ServiceEngine(EngineParams(configuration))

    companion object {
        val UNINITIALIZED: Any = Any()
        val cache = LinkedHashMap<Any?, Any?>()
    }
}
