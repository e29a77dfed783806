/*
 * Passes the current nickname state's id, or null when no state is held, to storeUserId on the
 * owner's defaultScope.
 */
package unnamed

class ClickCoroutine(
    private val owner: NicknamePresenter
) {

    suspend operator fun invoke() {
        owner.defaultScope
            .storeUserId(
                value = owner.appRepository
                    .nicknameStateFlow.value?.id
            )
    }
}
