package unnamed

/**
 * Where the user's account activation stands (ActivationStateHolder's state, combined by
 * CombineAppDataBlock; null while it is not known yet): not our user ([JsonObject], whose form is
 * JsonObjectType), our user who has not activated the account ([InactiveState]), or our user who
 * has ([Nickname], carrying their nickname).
 */
abstract class JsonValue {

    /** The platform knows the user, our server does not: the account was not registered through the app. */
    abstract class JsonObject : JsonValue()
}

/** The "not our user" state as the first commit's JsonObjectType extends it. */
abstract class JsonType : JsonValue.JsonObject()

/** Our server knows the user, who has not activated the account (no deposit, the demo account in use). */
object InactiveState : JsonValue()
