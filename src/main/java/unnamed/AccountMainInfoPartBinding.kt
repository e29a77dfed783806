package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView

/**
 * The account screen's main info part (layout account_main_info_part), built by
 * [AccountMainInfoPartInflater] in its order: the activation step card, the avatar, the header's
 * clickable area, the user's id value (the part's copy button: tapping the id copies it), the
 * warning indicator and the nickname.
 */
class AccountMainInfoPartBinding(
    private val rootView: ConstraintLayout,
    @JvmField val card: MainInfoActivationStepCardBinder,
    @JvmField val avatarImage: ShapeableImageView,
    @JvmField val headerClickableArea: View,
    @JvmField val copyButton: TextView,
    @JvmField val accountMainInfoIndicatorIcon: ImageView,
    @JvmField val nicknameText: TextView,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}

/**
 * The main info part's activation step card (the card and the six views the inflater looks up in
 * it), under the names ActivationStepFragment binds: the step's [title], its [subtitle] (the step
 * counter), its [description] (the duration text), image and progress; the action text keeps the
 * layout's own. [kind] is the inflater's constant (1).
 */
class MainInfoActivationStepCardBinder(
    private val rootView: MaterialCardView,
    @JvmField val actionText: TextView,
    @JvmField val subtitle: TextView,
    @JvmField val description: TextView,
    @JvmField val mainInfoActivationStepImage: ImageView,
    @JvmField val mainInfoActivationStepProgress: ProgressBar,
    @JvmField val title: TextView,
    @JvmField val kind: Int,
) : ViewBinding {
    override fun getRoot(): MaterialCardView = rootView
}
