package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Which stories the stories screen shows: the activation stories (on black) or the robot
 * tutorial (how the robot works), [type] unless told otherwise.
 */
class StoriesTypeProvider(type: RobotIntroAction = RobotIntroAction.HOW_ROBOT_WORKS) : StoriesTypeProviderApi {
    private val typeState = MutableStateFlow(type)

    override fun getTypeState(): StateFlow<RobotIntroAction> = typeState.asStateFlow()
}
