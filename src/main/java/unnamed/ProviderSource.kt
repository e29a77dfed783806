package unnamed

/** The trading provider this build is for (its build config value). */
object ProviderSource {
    @JvmStatic
    fun currentProvider(): ProviderKind = findEnumByConfigValue()
}
