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
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import kotlinx.coroutines.isActive

class NicknamePresenter(
    private val appDataRepository: AppDataRepository,
    private val profileCallbacks: AccountVerificationTracker,
    val saveNicknameUseCase: SaveNicknameUseCase,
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
     * This emits the validation state once each source has a value. Until a nickname
     * arrives it emits nothing.
     */
    private val _saveButtonEnabledState = combine(_validationState, _newNicknameFlow) { valid, _ -> valid }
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

    // --- What the profile screen (ProfileEditFragment) sends and keeps collected while it is shown ---

    /** The screen's commands, taken in order by [commands]. */
    private val commandChannel = kotlinx.coroutines.channels.Channel<ProfileCommand>(kotlinx.coroutines.channels.Channel.UNLIMITED)
    private var started = false

    /** Queues [command] for [commands]; true once it is queued (the field's done key then counts as handled). */
    fun sendCommand(command: ProfileCommand): Boolean = commandChannel.trySend(command).isSuccess

    /**
     * The screen's commands, each handled as it is taken (the screen collects this while it is
     * started; its start is the presenter's [init], once): a changed text is checked
     * ([saveNickname]; a valid one becomes the nickname to save), the done key saves the checked nickname (the lock action), the lock button
     * opens the field or closes it (closing saves), a tap on the closed field opens it where the
     * nickname is editable, the account id's tap closes the field unsaved.
     */
    val commands: Flow<ProfileCommand> = commandChannel.receiveAsFlow()
        .onStart {
            if (!started) {
                started = true
                init()
            }
        }
        .onEach { command ->
            when (command) {
                is NicknameChangedAction -> {
                    saveNickname(command.text)
                    // The check's decision is taken here, before the next command: a valid nickname
                    // is the one a following done key saves.
                    val checked = handleNicknameChangeUseCase.nicknameEvents.replayCache.lastOrNull() as? BrandName
                    checked?.let { newNicknameFlow.emit(it.brandName) }
                    _validationState.value = checked?.brandName == command.text
                }
                is ControllerAction -> lockAction.emit(Unit)
                is ToggleLayoutModeAction -> {
                    _nicknameState.value = !_nicknameState.value
                    if (!_nicknameState.value) lockAction.emit(Unit)
                }
                is RequestSearchAction -> if (_saveEnabledFlow.first()) _nicknameState.value = true
                is HideModalAction -> _nicknameState.value = false
            }
        }

    /** The check's decisions (a valid nickname is the one the lock action saves). */
    val results: Flow<NicknameEvent> get() = handleNicknameChangeUseCase.nicknameFlow

    /** The user's nickname as the session has it, the starting point of an edit (collected from the screen's creation). */
    val createdResults: Flow<String> = _nicknameFlow.onEach { newNicknameFlow.emit(it) }

    /** Whether saving is possible (a checked nickname is at hand). */
    val mergedResults: Flow<Boolean> get() = _saveButtonEnabledState

    /** Whether the typed nickname passed the check. */
    val unmergedResults: StateFlow<Boolean> get() = _validationState

    /** The longest nickname allowed. */
    val nicknameLength: Flow<Int> get() = _nicknameLengthFlow

    /** The errors the screen shows (ShowErrorUseCase's codes). */
    val validationErrors: Flow<Int?> get() = _errorFlow

    /** The length of the nickname the lock action would save. */
    val lengthCounts: Flow<Int> = _newNicknameFlow.map { it.length }

    /** Whether the user's nickname is saved where our server keeps it. */
    val savedNicknames: Flow<Boolean> get() = _savedNicknameFlow

    /** Whether the nickname is shown (the user is verified). */
    val emptyStates: Flow<Boolean> get() = _showNicknameFlow

    /** Whether the account is activated. */
    val activations: Flow<Boolean> get() = _activationFlow

    /** Whether the nickname field is open for editing. */
    val editing: StateFlow<Boolean> get() = nicknameStateFlow

    /** The screen stopped: the checked nickname is saved (the lock action). */
    suspend fun onStopped() {
        lockAction.emit(Unit)
    }

    private companion object {
        const val MAX_NICKNAME_LENGTH = 15
    }
}
