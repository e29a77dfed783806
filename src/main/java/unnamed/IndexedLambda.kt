/*
 * Dispatches a single no-argument call by an integer tag: invoke casts the payload to the type
 * that tag expects and returns one of its values, mostly a viewModelFactory, but also view lists,
 * a formatted amount or a navigation side effect. The tag is a val fixed at construction, so an
 * instance always takes the same branch. A payload of the wrong type throws ClassCastException
 * only when invoke runs.
 */
package unnamed

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

class IndexedLambda(
    val payload: Any?,
    val target: Int
) : Function0<Any?> {

    override fun invoke(): Any? {
        // Any tag outside 0 to 28, negative ones included, falls to the PageStore branch.
        return when (target) {
            0 -> (payload as PartsFragmentEight).viewModelFactory
            1 -> (payload as PartsFragmentOne).viewModelFactory
            2 -> (payload as OptionsBottomSheetFragment).viewModelFactory
            3 -> (payload as TutorialFragment).viewModelFactory
            4 -> (payload as PartsFragmentEighteen).viewModelFactory
            5 -> (payload as ChatFragment).viewModelFactory
            6 -> (payload as PartsFragmentEleven).viewModelFactory
            7 -> (payload as IndicatorChartFragment).viewModelFactory
            8 -> (payload as VpnInstructionFragment).viewModelFactory
            9 -> {
                val state = payload as CurrencyNumber
                // Tag 9 formats a whole-number amount in the code's currency using the default
                // locale's currency format.
                val intValue = state.value.toInt()
                val upperCode = state.currencyCode.uppercase(Locale.ROOT)
                val formatter = NumberFormat.getCurrencyInstance()
                try {
                    // The code is upper-cased first, so a lower-case code also matches here.
                    if (upperCode == "DEMO") {
                        // demo balances get their own currency symbol
                        val symbols = DecimalFormatSymbols.getInstance()
                        symbols.currencySymbol = "\u0110"
                        (formatter as DecimalFormat).decimalFormatSymbols = symbols
                    } else {
                        // Currency.getInstance throws IllegalArgumentException for a code it does
                        // not recognise, which the catch below turns into a plain number.
                        formatter.currency = Currency.getInstance(upperCode)
                    }
                } catch (exception: IllegalArgumentException) {
                    // unknown currency code: plain number followed by the code
                    val fallback = DecimalFormat("###,###,##0").format(intValue)
                    // For an unrecognised code and 1234567, the pattern groups thousands to give
                    // 1,234,567, then a space and the code are appended.
                    return TextUtils2.concatTwo(
                        "\u202a",
                        BidiWrapper.wrap(
                            fallback + TextUtils2.concatTwo(" ", upperCode).uppercase(Locale.ROOT)
                        )
                    )
                }
                // Set after the try so only the formatter path is affected; the amount is already
                // an Int, and this removes any decimals the currency would otherwise show.
                formatter.maximumFractionDigits = 0
                return TextUtils2.concatTwo("\u202a", BidiWrapper.wrap(formatter.format(intValue)))
            }
            10 -> (payload as ShimmerInvestmentFragment).viewModelFactory
            // The second and third elements rely on the smart cast from the first, in the order
            // separator, footer divider, divider.
            11 -> ArrayUtils.toList(
                arrayOf(
                    (payload as ShimmerInvestmentFragment).binding.separator,
                    payload.binding.footerDivider,
                    payload.binding.divider
                )
            )
            12 -> (payload as AmountInputFragment).viewModelFactory
            13 -> (payload as ProfitLimitFragment).viewModelFactory
            14 -> (payload as PartsFragmentSixteen).viewModelFactory
            15 -> (payload as StrategyInstructionFragment).viewModelFactory
            16 -> (payload as StrategySelectionFragment).viewModelFactory
            17 -> (payload as TimeSettingsFragment).viewModelFactory
            18 -> {
                val views = payload as ViewsHolder
                // Order matters for callers that index the list: primary, secondary, then
                // tertiary.
                buildList {
                    add(views.primary)
                    add(views.secondary)
                    add(views.tertiary)
                }
            }
            19 -> (payload as StoryListAdapter).items
            20 -> (payload as NavHost).navController
            21 -> (payload as StoryItemsAdapter).viewModelFactory
            22 -> (payload as OnboardingFragment).viewModelFactory
            23 -> (payload as OnboardingItemFragment).viewModelFactory
            24 -> (payload as TargetFragment).target
            25 -> (payload as SupportChatFragment).viewModelFactory
            26 -> (payload as SupportFragment).viewModelFactory
            27 -> (payload as ViewModelFactoryOwner).viewModelFactory
            28 -> {
                val audioManager = payload as SupportFaqViewModel
                // The analytics event is recorded before navigation, so it is logged even if
                // navigating fails.
                audioManager.analyticsTracker(
                    AnalyticsEvent.ACTIVATION_ACCOUNT_SHOW,
                    ScreenName("FAQ")
                )
                val callbacks = audioManager.supportCallbacks
                val faqScreen = callbacks.screens.faqScreen()
                callbacks.navigator.navigate(faqScreen, false)
                // This branch exists for its side effects and returns Unit rather than a value.
                Unit
            }

            else -> (payload as PageStore).viewModelFactory
        }
    }

}
