package unnamed

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton

/** The "have an account?" screen (layout select_have_account_fragment), built by [SelectHaveAccountBindingInflater]. */
class SelectHaveAccountFragmentBinding(
    private val rootView: ConstraintLayout,
    @JvmField val alreadyHaveAccountButton: MaterialButton,
    @JvmField val doYouHaveAccountTitleText: TextView,
    @JvmField val iAmNewHereButton: MaterialButton,
    @JvmField val onboardingGroup: Group,
    @JvmField val selectHaveAccountInnerImage: ImageView,
    @JvmField val selectHaveAccountOuterImage: ImageView,
    @JvmField val selectHaveAccountRegisterButton: MaterialButton,
    @JvmField val selectHaveAccountSignInButton: MaterialButton,
    @JvmField val selectHaveAccountTitleText: TextView,
    @JvmField val tutorialGroup: Group,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView

    // The screen's views under the names SelectHaveAccountFragment reads them by: the tutorial
    // variant's question and its sign-in (primary) and register (secondary) buttons, the
    // onboarding variant's question and its "I already have an account" (tertiary) and
    // "I'm new here" (close: the question is closed as no account) buttons.
    val messageText: TextView get() = selectHaveAccountTitleText
    val titleText: TextView get() = doYouHaveAccountTitleText
    val primaryButton: MaterialButton get() = selectHaveAccountSignInButton
    val secondaryButton: MaterialButton get() = selectHaveAccountRegisterButton
    val tertiaryButton: MaterialButton get() = alreadyHaveAccountButton
    val closeButton: MaterialButton get() = iAmNewHereButton
}
