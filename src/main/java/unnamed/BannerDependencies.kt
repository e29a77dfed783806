package unnamed

/** What the deposit banner's provider takes beside the app data (SwitchingProvider 11); no first-commit file reads a member of it. */
interface BannerDependencies
