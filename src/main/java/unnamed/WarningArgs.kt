package unnamed

/**
 * A full-screen warning the startup shows on its dialogs channel (StartupCoordinator's
 * connection error): title, description, image and the one button with its action (retry).
 */
data class WarningArgs(
    val titleRes: Int,
    val buttonTextRes: Int,
    val descriptionRes: Int,
    val imageRes: Int,
    val buttonAction: () -> Unit,
)

/**
 * The same warning under the name the internet step gives it (ConnectivityChecker's no-internet
 * error: title, button text, description, image, retry action, in this order).
 */
typealias DomainError = WarningArgs
