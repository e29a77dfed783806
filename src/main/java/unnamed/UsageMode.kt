package unnamed

/**
 * Who may use an indicator of the catalogue: [FREE] ones anyone, [PRO] ones only with the real
 * account in use (AppDataRepository.isEnabled); outside it they are shown disabled.
 */
enum class UsageMode {
    FREE,
    PRO,
}
