package unnamed

import android.content.Context

/** The deposit screen's loader (SwitchingProvider 3); no first-commit file reads it. */
class DepositScreenLoader(
    val context: Context,
    val appDataRepository: AppDataRepository,
    val dependencies: DepositScreenDependencies,
    val configSource: DepositConfigSource,
)
