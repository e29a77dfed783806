package unnamed

import androidx.lifecycle.viewModelScope
import com.api.feature.analytics.reporters.ReporterApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import kotlinx.coroutines.isActive

class NicknamePresenter(
    private val appDataRepository: AppDataRepository,
    private val profileCallbacks: AccountVerificationTracker,
    private val saveNicknameUseCase: SaveNicknameUseCase,
    private val handleNicknameChangeUseCase: HandleNicknameChangeUseCase,
    private val showErrorUseCase: ShowErrorUseCase,
    private val reporter: ReporterApi,
    activationStateProviderApi: ActivationStateProvider
) : ViewModelBase() {
    private val _nicknameState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val nicknameStateFlow: StateFlow<Boolean> = _nicknameState.asStateFlow()
    private val _errorFlow: Flow<Int?> = showErrorUseCase.eventFlow
    /**
     * Each app state is mapped to the fixed limit, so the limit never changes with state.
     */
    private val _nicknameLengthFlow = appDataRepository.appStateFlow.map { MAX_NICKNAME_LENGTH }
    /**
     * Replay 1 keeps the latest nickname, so first() in saveNickname and in the lock handler
     * returns it straight away once one has been emitted.
     */
    private val newNicknameFlow = MutableSharedFlow<String>(replay = 1)
    private val _newNicknameFlow = newNicknameFlow.asSharedFlow()
    private val _validationState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    /**
     * This ignores both values and emits true once each source has a value. Until a nickname
     * arrives it emits nothing.
     */
    private val _saveButtonEnabledState = combine(_validationState, _newNicknameFlow) { _, _ -> true }
    // The session's profile flags are the user's (the profile reply's kyc_confirmed is
    // CommonUser.isVerified); the nickname is editable where our server, which keeps it (SaveNicknameUseCase),
    // knows the user; a nickname is shown once one is set, as saved where our server's user has it.
    private val _showNicknameFlow = appDataRepository.sessionFlow.filterNotNull().map { it.isVerified }
    private val _saveEnabledFlow = appDataRepository.isUserInDatabase.map { it == true }
    private val _savedNicknameFlow = combine(
        appDataRepository.sessionFlow.filterNotNull(),
        appDataRepository.shortUser
    ) { user, card ->
        return@combine user.nickname.isNotEmpty() && card?.nickname == user.nickname
    }
    private val _nicknameFlow = appDataRepository.sessionFlow.filterNotNull().map { it.nickname }
    private val lockAction = MutableSharedFlow<Unit>()
    private val _lockActionFlow = lockAction.asSharedFlow()
    // Active: our user who has activated the account (the activation state's Nickname).
    private val _activationFlow =
        (activationStateProviderApi as ActivationStateProviderImpl).activationState.map { it is Nickname }

    /**
     * Nothing is emitted when the name equals the last value on the new-nickname flow. The first()
     * call suspends until that flow has a value, because it starts empty even with replay = 1.
     */
    suspend fun saveNickname(brandName: String) {
        val oldNickname = _newNicknameFlow.first()
        if (brandName == oldNickname) return

        // The length check comes before the character checks, so an over-long name only ever
        // reports BadLength, even when it holds wrong characters.
        if (brandName.length <= MAX_NICKNAME_LENGTH) {
            // Letters, digits, '.', '_' and space are allowed. Any other character, emoji or
            // punctuation included, reports WrongChar.
            val charactersAreWrong = brandName.any { char ->
                when {
                    char.isLetterOrDigit() -> return@any false
                    char == '.' -> return@any false
                    char == '_' -> return@any false
                    char == ' ' -> return@any false
                    else -> return@any true
                }
            }
            when {
                charactersAreWrong -> handleNicknameChangeUseCase.nicknameEvents.emit(
                    InvalidNickname(NicknameErrorType.WrongChar)
                )
                // A leading separator or two adjacent separators reject the name without an event
                brandName.startsWith(" ") || brandName.startsWith(".") || brandName.startsWith("_") ||
                    listOf(' ', '_', '.').let { separators ->
                        separators.flatMap { first -> separators.map { second -> "$first$second" } }
                    }.map { brandName.contains(it) }.any { it } -> Unit
                else -> handleNicknameChangeUseCase.nicknameEvents.emit(BrandName(brandName = brandName))
            }
        } else
            handleNicknameChangeUseCase.nicknameEvents.emit(InvalidNickname(NicknameErrorType.BadLength))
    }

    override fun init() {
        viewModelScope.launch {
            // Null error events are dropped and never reach the callbacks.
            _errorFlow.collect { error ->
                if (error != null)
                    profileCallbacks.onError(error)
            }
        }
        viewModelScope.launch {
            _lockActionFlow.subscribeForReport(reporter) {
                // Only the current editable flag is read on each lock action. take(1) stops the
                // collection after it, so a later session change doesn't save again.
                _saveEnabledFlow.take(1).collect { input ->
                    if (input)
                        saveNicknameUseCase(_newNicknameFlow.first())
                }
            }
        }
    }

    private companion object {
        const val MAX_NICKNAME_LENGTH = 15
    }
}
