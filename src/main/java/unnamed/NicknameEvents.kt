package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * Why a typed nickname was refused: a character outside letters, digits, '.', '_' and space, or
 * too long; [textRes] is the hint the edit screen shows for it (the allowed symbols, the length).
 */
enum class NicknameError(val textRes: Int) {
    WrongChar(StringResources.nickname_symbols_hint_text),
    BadLength(StringResources.nickname_characters_hint_text),
}

/** The refusal reasons under the name the nickname presenter gives them. */
typealias NicknameErrorType = NicknameError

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
