package unnamed

/** The banner flow the deposit banner's provider takes (SwitchingProvider 11); no first-commit file reads a member of it. */
interface BannerFlowProvider
