package unnamed

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * What the robot's stop confirmation shows (StopRobotDialogEmitter builds it): its icon, title,
 * the hint shown while a profit limit is set, the one-click-stop option's title and description.
 */
data class StopRobotDialogData(
    @DrawableRes val ic_information: Int,
    @StringRes val tittle: Int,
    @StringRes val titleHint: Int,
    @StringRes val buttonTittle: Int,
    @StringRes val description: Int,
)

/** The stop confirmation's content, under the name its view model (RobotStopConfirmation) uses. */
typealias StopConfirmationParams = StopRobotDialogData
