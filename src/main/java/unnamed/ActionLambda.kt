/*
 * Wraps a receiver and an integer index into a zero-argument function reference, where the index
 * alone picks both the call made and the owner class, method name and JVM signature handed to
 * FunctionReferenceBase. The three companion helpers run while the superclass constructor
 * arguments are built, so that metadata is fixed at construction. On each call, invoke reads the
 * Boolean property for index 12 and otherwise goes through runAction. runAction casts the receiver
 * to the type that index expects, so a receiver of another type makes the call throw
 * ClassCastException.
 */
package unnamed


class ActionLambda(
    private val receiver: Any,
    val actionIndex: Int,
) : FunctionReferenceBase(0, receiver, ownerOf(actionIndex), nameOf(actionIndex), signatureOf(actionIndex)),
    () -> Any? {
    /**
     * Index 12 has no branch here and falls to else, so calling this with 12 fails on the
     * RegistrationViewModel cast.
     */
    fun runAction() {
        // Each branch casts the stored receiver and calls one member on it; for example
        // ActionLambda(presenter, 22) casts to CreateAccountPresenter and calls
        // onCreateAccountClick.
        when (actionIndex) {
            // ownerOf and nameOf have no case for index 0, so its metadata falls to their else
            // branches and reads RefreshableViewModel and "refresh".
            0 -> {
                (receiver as RefreshableViewModel).refreshState.value = true
            }

            // Indexes 1 and 2 do the same thing here and share the metadata name "invalidate".
            1 -> {
                (receiver as RefreshableViewModel).refreshState.value = false
            }

            2 -> {
                (receiver as RefreshableViewModel).refreshState.value = false
            }

            3 -> {
                (receiver as AccountAlertPresenter).onWithdrawRequested()
            }

            4 -> {
                (receiver as DepositCollector).execute()
            }

            5 -> {
                (receiver as LegalLinksPresenter).openPlatformTerms()
            }

            6 -> {
                (receiver as LegalLinksPresenter).openPlatformPolicy()
            }

            7 -> {
                (receiver as LegalLinksPresenter).openOurPrivacy()
            }

            8 -> {
                (receiver as LegalLinksPresenter).openOurTerms()
            }

            9 -> {
                (receiver as LegalLinksPresenter).openPublicOffer()
            }

            // Index 10 calls through the presenter's registrationCallback property rather than a
            // method on the presenter itself.
            10 -> {
                (receiver as LegalLinksPresenter).registrationCallback.openVpnInstruction()
            }

            11 -> {
                (receiver as ReconnectPresenter).onReconnectActionClicked()
            }

            13 -> {
                (receiver as MainPresenter).preloadedWebViewUseCase.load()
            }

            14 -> {
                (receiver as BaseAccountVerificationFragment).onSettingsButtonClick()
            }

            15 -> {
                (receiver as BaseAccountVerificationFragment).cancelFileChooser()
            }

            16 -> {
                (receiver as BaseRegisterViewModel).checkboxCheckedError.value = false
            }

            17 -> {
                (receiver as RobotLegalLinksPresenter).openPlatformTerms()
            }

            18 -> {
                (receiver as RobotLegalLinksPresenter).openPlatformPolicy()
            }

            19 -> {
                (receiver as RobotLegalLinksPresenter).openOurPrivacy()
            }

            20 -> {
                (receiver as RobotLegalLinksPresenter).openOurTerms()
            }

            21 -> {
                (receiver as RobotLegalLinksPresenter).openPublicOffer()
            }

            22 -> {
                (receiver as CreateAccountPresenter).onCreateAccountClick()
            }

            23 -> {
                (receiver as RegistrationViewModel).openPlatformTerms()
            }

            24 -> {
                (receiver as RegistrationViewModel).openPlatformPolicy()
            }

            25 -> {
                (receiver as RegistrationViewModel).openOurPrivacy()
            }

            26 -> {
                (receiver as RegistrationViewModel).openOurTerms()
            }

            27 -> {
                (receiver as RegistrationViewModel).openPublicOffer()
            }

            // Index 29 and any index not listed here reach the else branch below and call
            // onLoginClick, while nameOf reports index 29 as
            // "onLoginAfterAlreadyRegisteredErrorClick".
            28 -> {
                (receiver as RegistrationViewModel).registrationCallback.openVpnInstruction()
            }

            else -> {
                (receiver as RegistrationViewModel).onLoginClick()
            }
        }
    }

    // Index 12 references a Boolean getter; every other index is an action returning Unit.
    override fun invoke(): Any? =
        if (actionIndex == 12) {
            (receiver as PostOnboardingChartFragment).isAdded
        } else {
            // runAction returns Unit, so every index except 12 makes invoke return Unit.
            runAction()
        }

    /**
     * These helpers sit in the companion because they are called inside the superclass constructor
     * arguments, before any instance state is available.
     */
    private companion object {
        /**
         * Ranges group indexes by receiver type, so 7 falls in 5..10 and gives
         * LegalLinksPresenter, and 19 falls in 17..21 and gives RobotLegalLinksPresenter.
         */
        fun ownerOf(index: Int): Class<*> =
            when (index) {
                1, 2 -> RefreshableViewModel::class.java
                3 -> AccountAlertPresenter::class.java
                4 -> DepositCollector::class.java
                in 5..10 -> LegalLinksPresenter::class.java
                11 -> ReconnectPresenter::class.java
                12 -> PostOnboardingChartFragment::class.java
                13 -> MainPresenter::class.java
                14, 15 -> BaseAccountVerificationFragment::class.java
                16 -> BaseRegisterViewModel::class.java
                in 17..21 -> RobotLegalLinksPresenter::class.java
                22 -> CreateAccountPresenter::class.java
                in 23..29 -> RegistrationViewModel::class.java
                else -> RefreshableViewModel::class.java
            }

        /**
         * The three legal-link groups reuse one name per action, so 5, 17 and 23 all report
         * "onPlatformTermsAndConditionsClick".
         */
        fun nameOf(index: Int): String =
            when (index) {
                1, 2 -> "invalidate"
                3 -> "onAlertDialogActivateClick"
                4 -> "logout"
                5, 17, 23 -> "onPlatformTermsAndConditionsClick"
                6, 18, 24 -> "onPlatformPrivacyPolicyClick"
                7, 19, 25 -> "onRobotPrivacyPolicyClick"
                8, 20, 26 -> "onRobotTermsAndConditionsClick"
                9, 21, 27 -> "onPublicOfferClick"
                10, 28 -> "onVpnInstructionClick"
                11 -> "onReconnectActionClicked"
                12 -> "isAdded"
                13 -> "startWebViewPreloading"
                14 -> "onSettingsButtonClick"
                15 -> "cancelFileChooser"
                16 -> "onCaptchaDialogDismiss"
                22 -> "onCreateAccountClick"
                29 -> "onLoginAfterAlreadyRegisteredErrorClick"
                else -> "refresh"
            }

        /**
         * Appends a JVM descriptor for a no-argument method, Z for a boolean return and V for
         * void; index 12 gives "isAdded()Z" and index 22 gives "onCreateAccountClick()V".
         */
        fun signatureOf(index: Int): String =
            nameOf(index) + if (index == 12) "()Z" else "()V"
    }
}

/** The click actions under the name the screens build them by (ClickActionReference(presenter, 22), ...). */
typealias ClickActionReference = ActionLambda
