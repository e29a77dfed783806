/*
 * Pairs a class with the shared default initializer instance.
 */
package unnamed

class LazyClassHolder(val clazz: Class<*>) {
    val initializer: Function1<*, *> = DefaultInitializer.INSTANCE
}
