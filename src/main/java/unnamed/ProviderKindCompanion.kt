package unnamed

/** ProviderKind's companion: the kind this build is for. */
class ProviderKindCompanion {
    fun current(): ProviderKind = findEnumByConfigValue()
}
