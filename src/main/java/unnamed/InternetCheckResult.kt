package unnamed

/** Whether the app's server answered the launch's internet check (AppDataHolder). */
enum class InternetCheckResult {
    Success,
    Failure,
}
