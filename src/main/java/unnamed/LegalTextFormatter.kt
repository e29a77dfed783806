/*
 * Builds the clickable legal-agreement text and a highlighted title from string resources.
 * buildLegalText formats one template and splits it at the app_name string into a platform half
 * and a second half. buildClickableLink turns each half into a span with its own terms and privacy
 * click handlers, and the two spans are then joined. formatTitle puts the platform name into a
 * title template and highlights it.
 */
package unnamed

import android.content.Context
import android.text.SpannableString
import android.text.SpannedString
import android.text.TextUtils

class LegalTextFormatter(
    @JvmField val resourceProvider: ResourceProvider2,
    @JvmField val context: Context
) : HighlightedAgreementProvider {


    override fun buildLegalText(
        onPlatformTermsAndConditionsClick: Function0<*>,
        onPlatformPrivacyPolicyClick: Function0<*>,
        onRobotTermsAndConditionsClick: Function0<*>,
        onRobotPrivacyPolicyClick: Function0<*>,
        onPublicOfferClick: Function0<*>
    ): SpannedString {
        val privacyPolicyFormatString = resourceProvider.context.getString(StringResources.privacy_policy_new_text)
        // The arguments fill the template in this order: platform name, terms label, privacy
        // label, app_name string, then the terms and privacy labels again, so each half can carry
        // its own labels.
        val formattedPrivacyPolicy = String.format(
            privacyPolicyFormatString,
            resourceProvider.getPlatformName(),
            resourceProvider.context.getString(StringResources.terms),
            resourceProvider.context.getString(StringResources.privacy),
            resourceProvider.context.getString(NameResIds.app_name),
            resourceProvider.context.getString(StringResources.terms),
            resourceProvider.context.getString(StringResources.privacy)
        )
        val separator = resourceProvider.context.getString(NameResIds.app_name)
        // The text splits at each occurrence of app_name. Example: "P terms privacy. X terms
        // privacy" with separator X gives ["P terms privacy. ", " terms privacy"]. If the string
        // does not occur, there is one element and split[1] throws.
        val split = formattedPrivacyPolicy.split(separator)
        val platformAgreement = split[0]
        val robotAgreement = split[1]
        val p = platformAgreement.buildClickableLink(
            onPlatformTermsAndConditionsClick,
            onPlatformPrivacyPolicyClick
        )
        // split drops the separator, so it is added back to keep the app_name text at the start of
        // the second span.
        val r = (separator + robotAgreement).buildClickableLink(
            onRobotTermsAndConditionsClick,
            onRobotPrivacyPolicyClick
        )
        // TextUtils.concat returns a SpannedString when any piece is Spanned, and both pieces here
        // are SpannableString.
        return TextUtils.concat(p, r) as SpannedString
    }

    /**
     * Highlights the terms and privacy labels in the receiver in the secondary colour. Each
     * handler is wrapped in DialogConfigurator with delegate 11 for terms and 12 for privacy; the
     * robot handlers also come through these platform-named parameters.
     */
    fun String.buildClickableLink(
        onPlatformTermsAndConditionsClick: Function0<*>,
        onPlatformPrivacyPolicyClick: Function0<*>
    ): SpannableString {
        return ClickableSpanHelper.highlight(
            this,
            ListUtils.listOf(
                HighlightedText(
                    resourceProvider.context.getString(StringResources.terms),
                    ColorResources.secondary,
                    false,
                    onClickAction = DialogConfigurator(
                        test = onPlatformTermsAndConditionsClick,
                        delegate = 11
                    )
                ),
                HighlightedText(
                    resourceProvider.context.getString(StringResources.privacy),
                    ColorResources.secondary,
                    false,
                    onClickAction = DialogConfigurator(
                        test = onPlatformPrivacyPolicyClick,
                        delegate = 12
                    )
                )
            ),
            context
        )
    }

    /**
     * The platform name fills the title template and is then highlighted in the result without a
     * click action.
     */
    override fun formatTitle(titleText: String): SpannableString {
        return ClickableSpanHelper.highlight(
            String.format(
                titleText,
                resourceProvider.getPlatformName()
            ),
            ListFactory.listOf(
                HighlightedText(
                    resourceProvider.getPlatformName(),
                    ColorResources.secondary,
                    false
                )
            ),
            context
        )
    }
}
