package unnamed

/**
 * What the registration and login flow has collected so far: the credentials the user entered,
 * how they sign in and the tokens the server has returned.
 */
open class RegisterAndLoginParams {
    var login: String = ""

    /** The e-mail the user signs in or registers with: the login (the e-mail login sets it, the login step reads [login]). */
    var email: String
        get() = login
        set(value) { login = value }
    var password: String = ""

    /** The phone the registration form gave (empty when none; the register request carries no phone). */
    var phone: String = ""
    var currency: String = ""

    /** The two-factor code given with an e-mail login (null when none was given). */
    var code: String? = null

    /** How the user signs in (e-mail, Google, ...). */
    var authMethod: Any? = null

    /** How the user signs in, as the analytics report it (every flow sets [authMethod] before its steps run). */
    val source: AuthMethod get() = authMethod as AuthMethod

    /** The token of the signed-in session. */
    var token: String = ""
    var accessToken: String = ""

    /**
     * The token of a pending two-factor (Duo) login: the same value as [token], which the
     * two-factor step sends with the code (BaseDuoAuthRequestUseCase).
     */
    var duoToken: String
        get() = token
        set(value) { token = value }

    /** Whether the account was created in this flow (not signed into). */
    var isNewUser: Boolean = false
}

/** The registration and login parameters under the name the activation flow's provider (ActivationDataProvider) casts them to. */
typealias FlowParams = RegisterAndLoginParams
