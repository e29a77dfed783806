/*
 * Subclass of AbstractSocialRegisterFragment that forwards its dependencies to the base class and
 * supplies its RegistrationFormViewModel lazily through OwnerLocator.viewModelLazy, so the model
 * is built on first access.
 */
package unnamed

class SocialAuthViewModel(
    val viewModelFactory: ViewModelFactory,
    override val bindingProvider: RegistrationFragmentBinding,
    resourceProvider: ResourceProvider,
    socialLoginWithWebView: SocialLoginWebView,
    socialLoginLoadingUseCase: SocialLoginLoadingUseCase,
    activityOnBackPressedProvider: ActivityOnBackPressedProvider,
    highlightedAgreementProvider: HighlightedResourcesProvider,
    socialRegisterWithWebView: SocialLoginWebView,
    initializeCurrenciesGroupViewUseCase: InitializeCurrenciesGroupViewUseCase,
    captchaDialogUseCase: CaptchaDialogUseCase,
) : AbstractSocialRegisterFragment(
    bindingProvider,
    resourceProvider,
    socialLoginWithWebView,
    socialLoginLoadingUseCase,
    activityOnBackPressedProvider,
    highlightedAgreementProvider,
    socialRegisterWithWebView,
    initializeCurrenciesGroupViewUseCase,
    captchaDialogUseCase
) {
    /**
     * Both getters return the one bindingProvider under the two types the base class asks for.
     */
    override fun getBindingProvider2(): BindingProvider2 = bindingProvider
    override fun getBindingProvider(): BaseBindingProvider = bindingProvider

    // 이 Fragment를 owner로 하는 ViewModel을 지연 생성
    override fun createViewModel(): ViewModelLazy<RegistrationFormViewModel> {
        val factoryProducer = ReceiverProvider(this, 20)
        val ownerProducer = OwnerProducer(this, 17)
        // NONE skips locking, so the owner is resolved once, without synchronisation, and shared
        // by the store and extras producers.
        val owner = lazy(LazyThreadSafetyMode.NONE, OwnerLazyInitializer(ownerProducer, 10))
        // The store and extras come from the shared owner, while the factory comes from its own
        // producer.
        return OwnerLocator.viewModelLazy<RegistrationFormViewModel>(
            this,
            RegistrationFormViewModel::class,
            ViewModelStoreProducer(owner, 6),
            CreationExtrasProducer(owner, 6),
            factoryProducer
        )
    }
}
