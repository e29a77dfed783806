/*
 * Binds the account selection screen to RobotScreenViewModel. Clicks on the two account cards, the
 * footer button and the footer link are passed to the view model. Each view model flow is
 * collected against the view lifecycle at STARTED and updates the cards, footer, robot animation,
 * scroll position or banner. renderAccountView draws each account card: it sets the card's colour
 * and check state and formats the amount in the account's currency. The view model comes from
 * createViewModel, which uses the injected factory.
 */
package unnamed

import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import com.airbnb.lottie.LottieAnimationView
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import unnamed.R.color as AppColors
import unnamed.R.color as ThemeColors

class AccountSelectionFragment(
  private val resourceProvider: ResourceProvider,
  private val viewModelFactory: ViewModelFactory
) : BuyCryptoFragment<RobotScreenViewModel>() {

  override val navigator = AccountSelectionInflater

  /**
   * The cast assumes the inflated binding is an AccountSelectionBinding; any other binding type
   * throws here.
   */
  override fun setupObservers() {
    val binding = binding as AccountSelectionBinding

    binding.firstCard.card.setOnClickListener {
      viewModel.onFirstAccountClicked()
    }

    binding.secondCard.card.setOnClickListener {
      viewModel.onSecondAccountClicked()
    }

    binding.footerButton.setOnClickListener {
      viewModel.onReadyButtonClicked()
    }

    binding.footerLink.setOnClickListener {
      viewModel.onLinkButtonClicked()
    }

    // Both cards are redrawn in full on every emission, so a change to either account refreshes
    // the whole pair.
    viewModel.accountModeFlowWrapper.collectIn(viewLifecycleOwner, Lifecycle.State.STARTED) { accountModeOperatorsToTransmission ->
      renderAccountView(binding.firstCard, accountModeOperatorsToTransmission.firstAccount)
      renderAccountView(binding.secondCard, accountModeOperatorsToTransmission.secondAccount)
    }

    viewModel.accountModelFlowWrapper.collectIn(viewLifecycleOwner, Lifecycle.State.STARTED) { accountModelModelNotNullModel ->
      binding.footerButton.isButtonEnabled = accountModelModelNotNullModel.buttonEnabled
      // A null buttonLabel falls back to the continue string, and the text is uppercased in both
      // cases.
      binding.footerButton.text = accountModelModelNotNullModel.buttonLabel?.let { label ->
        textOf(label).uppercase()
      } ?: textOf(R.string.buy_crypto_account_selection_continue).uppercase()
    }

    // The footer for choosing another account shows for any first-account payment method other
    // than WALLET_BALANCE.
    viewModel.appDataFlowWrapper.collectIn(viewLifecycleOwner, Lifecycle.State.STARTED) { appDataOperatorsToTransmission ->
      binding.displaySelectAnotherAccountFooter = appDataOperatorsToTransmission.scope.firstAccountPaymentMethod !=
        PaymentMethod.WALLET_BALANCE
    }

    viewModel.accountSelectionEnabled.collectIn(viewLifecycleOwner, Lifecycle.State.STARTED) { enabled ->
      binding.firstCard.card.isEnabled = enabled
      binding.secondCard.card.isEnabled = enabled
      // The footer link is enabled exactly when card selection is disabled, so only one of the two
      // inputs is active at a time.
      binding.footerLink.isButtonEnabled = enabled.not()
    }

    viewModel.robotScreenState.collectIn(viewLifecycleOwner, Lifecycle.State.STARTED) { state ->
      when (state) {
        // Default does not play the animation; it rewinds the animation to frame 0.
        RobotScreenViewModel.RobotScreenState.Default ->
          binding.screenRobot.toUnwrapped<LottieAnimationView>().apply {
            toUnwrapped<RobotAnimationConfig>()
            frame = 0
          }

        RobotScreenViewModel.RobotScreenState.Happy -> {
          binding.screenRobot.playRobotHappy()
        }

        RobotScreenViewModel.RobotScreenState.Sad -> {
          binding.screenRobot.playRobotSad()
        }

        RobotScreenViewModel.RobotScreenState.Sad2 -> {
          binding.screenRobot.playRobotAngry()
        }
      }
    }

    // A card is visible for every state except Hidden.
    viewModel.accountModeStateWrapper.collectIn(viewLifecycleOwner, Lifecycle.State.STARTED) { accountModeStateTransmission ->
      binding.firstCard.root.isVisible =
        accountModeStateTransmission.firstAccountState != RobotScreenViewModel.UtilityAccountState.Hidden
      binding.secondCard.root.isVisible =
        accountModeStateTransmission.secondAccountState != RobotScreenViewModel.UtilityAccountState.Hidden
    }

    viewModel.accountSelectionEnabledWrapper.collectIn(viewLifecycleOwner, Lifecycle.State.STARTED) { scrollToStart ->
      scrollToStart.getEvent()?.let {
        binding.scrollView.smoothScrollTo(0, 0)
      }
    }

    // A null banner, or a null or empty message, hides the banner card. Otherwise the text is set
    // before the card is shown.
    viewModel.bannerState.collectIn(viewLifecycleOwner, Lifecycle.State.STARTED) { bannerModel ->
      if (bannerModel != null && !bannerModel.message.isNullOrEmpty()) {
        binding.includeBanner.bannerText.text = bannerModel.message
        binding.includeBanner.loadingCardView.isVisible = true
      } else {
        binding.includeBanner.loadingCardView.isVisible = false
      }
    }
  }

  /**
   * A selected account gets the surface colour and a checked radio button, and any other account
   * gets the background colour.
   */
  private fun renderAccountView(
    v: CardBinder,
    account: AccountModel
  ) {
    val itemBinding = v.card
    itemBinding.setCardBackgroundColor(
      resourceProvider.getColor(
        this,
        if (account.isSelected) {
          ThemeColors.surface
        } else {
          AppColors.background
        }
      )
    )
    v.radioButton.isChecked = account.isSelected

    val tv = v.accountValue
    val currency = account.currencyAmount
    val value: Number = currency.value
    // Uppercasing with Locale.ROOT keeps the DEMO check and the Currency lookup independent of the
    // device locale, so demo becomes DEMO.
    val currencyCode = currency.currencyCode.uppercase(Locale.ROOT)
    val formatted = run {
      val numberFormat = try {
        if (currencyCode == "DEMO") {
          // Demo accounts have no ISO currency, so only the symbol is replaced
          NumberFormat.getCurrencyInstance().also { format ->
            val symbols = DecimalFormatSymbols.getInstance()
            symbols.currencySymbol = "\u0110"
            (format as DecimalFormat).decimalFormatSymbols = symbols
          }
        } else {
          NumberFormat.getCurrencyInstance().also { format ->
            format.currency = Currency.getInstance(currencyCode)
          }
        }
      } catch (e: IllegalArgumentException) {
        // Unknown currency code: plain number followed by the code
        val amount = (if (value !is Long && value !is Int) DecimalFormat("###,###,##0.00") else DecimalFormat("###,###,##0"))
          .format(value)
        // This is reached when Currency.getInstance rejects the code. In an English locale, Double
        // 1234.5 with code xyz gives 1,234.50 XYZ, and Int 1234 gives 1,234 XYZ.
        return@run amount + (" " + currencyCode).uppercase(Locale.ROOT)
      }
      // For Int and Long, the fraction digits a currency format would add are dropped, so Int 5 in
      // USD prints with no cents.
      if (value is Long || value is Int) {
        numberFormat.maximumFractionDigits = 0
      }
      numberFormat.format(value)
    }
    tv.text = "\u202A" + formatted.ltr()
    tv.isSelected = true

    val tvHeader = v.accountTitle
    tvHeader.text = getString(account.titleResId)
  }

  /**
   * The view model is scoped to this fragment and built lazily by the injected viewModelFactory.
   */
  override fun createViewModel(): Lazy<RobotScreenViewModel> {
    return viewModels<RobotScreenViewModel> { viewModelFactory }
  }
}
