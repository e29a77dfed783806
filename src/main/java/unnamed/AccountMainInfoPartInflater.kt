/*
 * Inflates the account main-info layout and gathers its child views into an
 * AccountMainInfoPartBinding, failing fast if any required view is absent. The single invoke
 * method inflates without attaching, optionally attaches, then looks up the activation card and
 * its six children, wraps them in a MainInfoActivationStepCardBinder, and finally looks up the
 * root-level views. The shared variables id and stepId always hold the most recently requested ID,
 * so whichever lookup fails leaves its ID behind for the error message.
 */
package unnamed

import androidx.viewbinding.ViewBindings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView

/**
 * Usable wherever a (LayoutInflater, ViewGroup?, Boolean) function is expected; the base-class
 * arguments describe it as a reference to AccountMainInfoPartBinding.inflate with the signature
 * given in the descriptor string.
 */
object AccountMainInfoPartInflater :
    FunctionReferenceBase(
        3,
        AccountMainInfoPartBinding::class.java,
        "inflate",
        "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/base/feature/account/databinding/AccountMainInfoPartBinding;",
        0
    ),
    Function3<LayoutInflater, ViewGroup?, Boolean, Any?> {
    
    /**
     * Returns a fully populated binding or throws NullPointerException naming the first required
     * view that could not be found; no partially filled binding is ever returned.
     */
    override fun invoke(
        inflater: LayoutInflater,
        group: ViewGroup?,
        attachToParent: Boolean
    ): AccountMainInfoPartBinding {
        // Inflation never attaches here, so group only supplies layout parameters while the attach
        // step stays under this method's control.
        val view = inflater.inflate(R.layout.account_main_info_part, group, false)
        if (attachToParent) {
            // With attachToParent true, a null group fails here with a NullPointerException before
            // any lookup runs.
            group!!.addView(view)
        }
        var id = ViewIds5.account_main_info_activation
        val activationView: View? = ViewBindings.findChildViewById(view, id)
        // The run block exists only so that return@run can skip the card-level error path and
        // reach the root-level one below.
        run {
            if (activationView != null) {
                var stepId = ViewIds5.main_info_activation_step_action_text
                val stepActionText: TextView? = ViewBindings.findChildViewById(activationView, stepId)
                if (stepActionText != null) {
                    stepId = ViewIds5.main_info_activation_step_counter
                    val stepCounter: TextView? = ViewBindings.findChildViewById(activationView, stepId)
                    if (stepCounter != null) {
                        stepId = ViewIds5.main_info_activation_step_duration_text
                        val stepDurationText: TextView? = ViewBindings.findChildViewById(activationView, stepId)
                        if (stepDurationText != null) {
                            stepId = ViewIds5.main_info_activation_step_image
                            val stepImage: ImageView? = ViewBindings.findChildViewById(activationView, stepId)
                            if (stepImage != null) {
                                stepId = ViewIds5.main_info_activation_step_progress
                                val stepProgress: ProgressBar? = ViewBindings.findChildViewById(activationView, stepId)
                                if (stepProgress != null) {
                                    stepId = ViewIds5.main_info_activation_step_title
                                    val stepTitle: TextView? = ViewBindings.findChildViewById(activationView, stepId)
                                    if (stepTitle != null) {
                                        val activationCard = MainInfoActivationStepCardBinder(
                                            activationView as MaterialCardView,
                                            stepActionText,
                                            stepCounter,
                                            stepDurationText,
                                            stepImage,
                                            stepProgress,
                                            stepTitle,
                                            1
                                        )
                                        id = ViewIds5.account_main_info_avatar_image
                                        val avatarImage: ShapeableImageView? = ViewBindings.findChildViewById(view, id)
                                        if (avatarImage != null) {
                                            id = ViewIds5.account_main_info_header_clickable_area
                                            val headerClickableArea: View? = ViewBindings.findChildViewById(view, id)
                                            if (headerClickableArea != null) {
                                                id = ViewIds5.account_main_info_id_text
                                                // The ID label must exist but is not passed into the
                                                // binding; only its presence is checked.
                                                if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                                                    id = ViewIds5.account_main_info_id_value
                                                    val idValue: TextView? = ViewBindings.findChildViewById(view, id)
                                                    if (idValue != null) {
                                                        id = ViewIds5.account_main_info_indicator_icon
                                                        val indicatorIcon: ImageView? = ViewBindings.findChildViewById(view, id)
                                                        if (indicatorIcon != null) {
                                                            id = ViewIds5.account_main_info_nickname_text
                                                            val nicknameText: TextView? = ViewBindings.findChildViewById(view, id)
                                                            if (nicknameText != null) {
                                                                // Reached only when every lookup succeeded; the root
                                                                // is cast to ConstraintLayout, so a layout with a
                                                                // different root type fails here with
                                                                // ClassCastException.
                                                                return AccountMainInfoPartBinding(
                                                                    view as ConstraintLayout,
                                                                    activationCard,
                                                                    avatarImage,
                                                                    headerClickableArea,
                                                                    idValue,
                                                                    indicatorIcon,
                                                                    nicknameText
                                                                )
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        // A missing view outside the activation card is reported against the root view.
                                        return@run
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached when a child of the activation card is missing; stepId then holds that
                // child's ID, so a missing progress bar reports
                // main_info_activation_step_progress, resolved through the card's resources.
                val resourceName = activationView.resources.getResourceName(stepId)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
        }
        // Reached either when the activation card itself is missing, in which case id still holds
        // account_main_info_activation, or via return@run, in which case id holds the root-level
        // view that was not found.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
