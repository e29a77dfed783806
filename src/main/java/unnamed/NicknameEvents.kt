package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/** Why a typed nickname was refused: a character outside letters, digits, '.', '_' and space, or too long. */
enum class NicknameErrorType { WrongChar, BadLength }

/** What the nickname check decided for a typed nickname. */
sealed class NicknameEvent

/** The typed nickname is refused for [type]. */
data class InvalidNickname(val type: NicknameErrorType) : NicknameEvent()

/** The typed nickname [brandName] is valid and may be saved. */
data class BrandName(val brandName: String) : NicknameEvent()

/**
 * Carries the nickname check's decisions from the presenter to the edit screen: each typed
 * nickname ends as [InvalidNickname] or [BrandName] on [nicknameEvents].
 */
class HandleNicknameChangeUseCase {
    val nicknameEvents = MutableSharedFlow<NicknameEvent>(replay = 1, extraBufferCapacity = 16)

    /** The decisions, for the edit screen to collect. */
    val nicknameFlow: SharedFlow<NicknameEvent> get() = nicknameEvents
}
