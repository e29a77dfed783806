package unnamed

/** The deposit config the deposit screen's loader takes (SwitchingProvider 3); no first-commit file reads a member of it. */
interface DepositConfigSource
