package unnamed

/** The app's parts whose fragments ProviderRegistry.dispatch removes from the registry. */
enum class PartsType {
    ACTIVATION,
    ROBOT,
    ACCOUNT,
    SUPPORT,
}
