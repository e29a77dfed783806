/*
 * Abstract base for social-login activation that keeps a bound SocialLoginBase; call
 * bindSocialBinding before touching socialBinding, since reading the lateinit field earlier
 * throws.
 */
package unnamed

abstract class ActivationHandler2(
    val appRepository: AuthRepository,
    val showDialogUseCase: ShowAlertDialogUseCase,
) {

    lateinit var socialBinding: SocialLoginBase

    fun bindSocialBinding(binding: SocialLoginBase) {
        socialBinding = binding
        socialBinding.host.content().statusFlow().setOnClickListener {

        }
    }

    abstract suspend fun sendSocialRequest(token: String, authMethod: AuthMethod)

    abstract suspend fun loadUserAccount()

}
