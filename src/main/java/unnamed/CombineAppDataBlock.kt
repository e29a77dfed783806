package unnamed

import com.api.core.backend.domain.models.resultModels.CommonError
import com.api.core.backend.repositories.user.models.common.CommonShortUser
import kotlin.coroutines.Continuation

/**
 * ActivationStateHolder's activation state from whether the real account is in use, the user as our
 * server knows it and whether our server knows the user (a [JsonValue], null while not known):
 * our server does not know the user: JsonObjectType (the code our server answers for that);
 * our user who has activated the account, or uses the real account: Nickname; our user who has
 * not: InactiveState. The compiled form of a three-argument suspend lambda (the continuation
 * last), which FlowOps.combineFlows takes.
 */
internal class CombineAppDataBlock(
    @Suppress("UNUSED_PARAMETER") holder: ActivationStateHolder,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : Function4<Any?, Any?, Any?, Continuation<Any?>, Any?> {

    override fun invoke(isEnabled: Any?, shortUser: Any?, isUserInDatabase: Any?, continuation: Continuation<Any?>): Any? =
        activationState(isEnabled as Boolean, shortUser as CommonShortUser?, isUserInDatabase as Boolean?)

    private fun activationState(realAccountInUse: Boolean, user: CommonShortUser?, inDatabase: Boolean?): Any? = when {
        inDatabase == null -> null
        !inDatabase -> JsonObjectType(CommonError.Codes.UserNotInDatabase.value)
        user == null -> null
        user.isActivated || realAccountInUse -> Nickname(user.nickname)
        else -> InactiveState
    }
}
