package unnamed

import kotlin.jvm.internal.Intrinsics

/**
 * Builds the block that sets up the storage, the shared service container, the identity state
 * and the default plugins of [client].
 */
internal fun clientInitializer(
    client: AndroidClient,
    storageClient: AndroidClient,
): suspend WorkScope.() -> Boolean = {
    val clientConfig = client.configuration as Config
    val storageConfig = storageClient.configuration as Config
    client.storage = PreferencesStore(
        storageConfig.context,
        storageConfig.apiKey,
        storageConfig.loggerProvider.lazyLogger.value,
        null,
    )
    val dir = clientConfig.context.getDir(
        Intrinsics.TBw7jaGUlULyVhBj6bqo(clientConfig.instanceName, "amplitude-kotlin-"),
        0,
    )
    val containerConfig = ContainerConfig(
        clientConfig.instanceName,
        clientConfig.apiKey,
        ContainerStorageProvider(),
        dir,
        clientConfig.loggerProvider.lazyLogger.value,
    )
    // One container per instance name, shared by every client that uses that name
    val container = synchronized(ServiceContainer.lock) {
        // The lock makes the lookup and insert one step, so two clients with the same instance
        // name never get two containers. The first config stored for a name is kept, and a later
        // apiKey or directory for that name is ignored.
        ServiceContainer.instances.getOrPut(containerConfig.instanceName) { ServiceContainer(containerConfig) }
    }
    client.serviceContainer = container
    val listener = StateIdentityListener(client.state)
    client.serviceContainer.identityManager.addListener(listener)
    if (client.serviceContainer.identityManager.initialized) {
        // Apply the identity that is already known
        val identity = client.serviceContainer.identityManager.currentIdentity()
        // The listener is added before this check. An identity that was already set is copied into
        // its state here.
        val listenerState = listener.state
        listenerState.userId = identity.userId
        listenerState.deviceId = identity.deviceId
    }
    client.androidContextPlugin = DeviceContextPlugin()
    client.add(client.androidContextPlugin)
    client.add(ExtrasPlugin())
    client.add(LifecyclePlugin())
    client.add(ConnectivityPlugin())
    client.add(DestinationPlugin())
    client.add(SessionPlugin())
    true
}
