package unnamed

/**
 * The nickname field's character counter: shown with the typed length ([NicknameLengthState]) or
 * hidden while the field is empty ([NicknameEmptyState]).
 */
abstract class NicknameState

/** The nickname field is empty: the counter is hidden. */
object NicknameEmptyState : NicknameState()
