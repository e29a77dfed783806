package unnamed

import android.view.View
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView

/**
 * The robot screen's account-selection part (layout robot_fragment_account_selection, made by
 * AccountSelectionInflater): the robot, the banner, the two account cards (each a [CardBinder] of
 * layout account_selection_card), the footer's button and its link for picking another account.
 */
class AccountSelectionBinding private constructor(
    private val rootView: View,
    @JvmField val scrollView: ScrollView,
    @JvmField val screenRobot: LottieAnimationView,
    @JvmField val includeBanner: AccountSelectionBannerBinding,
    @JvmField val firstCard: CardBinder,
    @JvmField val secondCard: CardBinder,
    @JvmField val footerButton: MaterialButton,
    @JvmField val footerLink: MaterialButton,
) : ViewBinding {

    override fun getRoot(): View = rootView

    /** Whether the footer's link for picking another account is shown. */
    var displaySelectAnotherAccountFooter: Boolean
        get() = footerLink.isVisible
        set(value) {
            footerLink.isVisible = value
        }

    companion object {
        /** Binds the part's views; a missing one throws, naming its id. */
        @JvmStatic
        fun bind(view: View): AccountSelectionBinding {
            fun <T : View> required(id: Int): T =
                ViewBindings.findChildViewById<T>(view, id)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return AccountSelectionBinding(
                view,
                required(R.id.account_selection_scroll),
                required(R.id.account_selection_screen_robot),
                AccountSelectionBannerBinding.bind(required(R.id.account_selection_banner)),
                CardBinder.bind(required<MaterialCardView>(R.id.account_selection_first_card)),
                CardBinder.bind(required<MaterialCardView>(R.id.account_selection_second_card)),
                required(R.id.account_selection_footer_button),
                required(R.id.account_selection_footer_link),
            )
        }
    }
}

/** The account-selection part's banner (layout account_selection_banner): its card and message. */
class AccountSelectionBannerBinding private constructor(
    private val rootView: View,
    @JvmField val loadingCardView: MaterialCardView,
    @JvmField val bannerText: TextView,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): AccountSelectionBannerBinding {
            val card = ViewBindings.findChildViewById<MaterialCardView>(view, R.id.account_selection_banner_card)
            val text = ViewBindings.findChildViewById<TextView>(view, R.id.account_selection_banner_text)
            if (card == null || text == null) {
                val id = if (card == null) R.id.account_selection_banner_card else R.id.account_selection_banner_text
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }
            return AccountSelectionBannerBinding(view, card, text)
        }
    }
}

/** A footer button's enabled state, under the name the account-selection part sets it by. */
var MaterialButton.isButtonEnabled: Boolean
    get() = isEnabled
    set(value) {
        isEnabled = value
    }
