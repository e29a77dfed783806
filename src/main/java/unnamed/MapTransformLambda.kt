/*
 * Loads properties from the manager's store, then identifies the user with them.
 */
package unnamed

suspend fun combineUser(
    manager: DataSyncManager,
    user: IdentityCollector,
    name: LifecycleEvent2,
) = manager.run {
    val properties = store.loadProperties()
    user.identify(name, properties)
}
