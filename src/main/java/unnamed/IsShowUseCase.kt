package unnamed

/** Whether the platform was shown to the user (the stored "is_shown" flag). */
typealias IsShowUseCase = ShownFlagUseCase
