package unnamed

/** The deposit banner's provider (SwitchingProvider 11); no first-commit file reads it. */
class DepositBannerProvider(
    val appDataRepository: AppDataRepository,
    val dependencies: BannerDependencies,
    val flowProvider: BannerFlowProvider,
    val activationStateProvider: ActivationStateProvider,
)
