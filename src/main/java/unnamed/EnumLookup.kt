package unnamed

/**
 * Returns the first ProviderKind whose buildConfigValue is "iq"; throws when none matches.
 */
fun findEnumByConfigValue(): ProviderKind {
    return ProviderKind.values().first { it.buildConfigValue == "iq" }
}
