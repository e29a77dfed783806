package unnamed

/**
 * A loader of the app's data kept in the app data (LanguageConfigLoader, which reloads the config in the
 * language picked). No first-commit file calls a member through this type.
 */
interface AppLoader
