/*
 * Builds styled agreement text and a highlighted title from string resources. createTermsText
 * fills a template, splits the result at the app name, gives each half its own pair of terms and
 * privacy click callbacks through buildClickableLinks, and joins the two spans. formatTitle puts
 * the platform name into a given title and highlights only that name. Both rely on highlightParts
 * with the held context.
 */
package unnamed

import android.content.Context
import android.text.SpannableString
import android.text.SpannedString
import android.text.TextUtils

class TermsTextFormatter(
    private val resourceProvider: ResourceProvider,
    private val context: Context
) : HighlightedAgreementProvider {
    override fun createTermsText(
        onPlatformTermsAndConditionsClick: Function0<*>,
        onPlatformPrivacyPolicyClick: Function0<*>,
        onRobotTermsAndConditionsClick: Function0<*>,
        onRobotPrivacyPolicyClick: Function0<*>,
        onPublicOfferClick: Function0<*>
    ): SpannedString {
        // The six arguments fill the template in order, so terms and privacy appear once in each
        // half and can link to different callbacks.
        val fullText = resourceProvider.getString(R.string.privacy_policy_new_text)
            .format(
                resourceProvider.getString(R.string.platform_name),
                resourceProvider.getString(R.string.terms),
                resourceProvider.getString(R.string.privacy),
                resourceProvider.getString(R.string.app_name),
                resourceProvider.getString(R.string.terms),
                resourceProvider.getString(R.string.privacy)
            )
        val appName = resourceProvider.getString(R.string.app_name)
        // Splits the text into the platform part and the robot part, which starts with the app name
        val parts = fullText.split(appName)

        // parts[1] below needs the app name to occur in the formatted text; otherwise split
        // returns one element and indexing fails.
        val platformTermsAndPoliciesSpannableText = parts[0].buildClickableLinks(
            onPlatformTermsAndConditionsClick,
            onPlatformPrivacyPolicyClick
        )
        // split drops the delimiter, so the app name is put back in front of the second half.
        val robotTermsAndPoliciesSpannableText = (appName + parts[1]).buildClickableLinks(
            onRobotTermsAndConditionsClick,
            onRobotPrivacyPolicyClick
        )

        // Both pieces carry spans, so the result can be cast to SpannedString.
        return TextUtils.concat(
            platformTermsAndPoliciesSpannableText,
            robotTermsAndPoliciesSpannableText
        ) as SpannedString
    }

    /**
     * Despite the parameter names, the second half also passes its callbacks through here.
     */
    fun String.buildClickableLinks(
        onPlatformTermsAndConditionsClick: Function0<*>,
        onPlatformPrivacyPolicyClick: Function0<*>
    ): SpannableString {
        return this.highlightParts(
            highlightedTexts = arrayOf(
                HighlightedText(
                    resourceProvider.getString(R.string.terms),
                    R.color.secondary,
                    needToUnderlineText = false,
                    onClickAction = { onPlatformTermsAndConditionsClick.invoke() }
                ),
                HighlightedText(
                    resourceProvider.getString(R.string.privacy),
                    R.color.secondary,
                    needToUnderlineText = false,
                    onClickAction = { onPlatformPrivacyPolicyClick.invoke() }
                )
            ).asSequence(),
            context = context
        )
    }

    /**
     * The title text must hold a placeholder for the platform name, which is then coloured with no
     * underline and no click action.
     */
    override fun formatTitle(titleText: String): SpannableString {
       return titleText
            .format(
                resourceProvider.getString(R.string.platform_name)
            ).highlightParts(
                highlightedTexts = sequenceOf(
                    HighlightedText(
                        resourceProvider.getString(R.string.platform_name), R.color.secondary,
                        needToUnderlineText = false
                    )
                ),
                context = context
            )
    }
}
