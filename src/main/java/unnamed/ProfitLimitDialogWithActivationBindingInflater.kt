/*
 * Inflates the profit-limit-with-activation dialog layout and builds a MotionViewHolder from its
 * views. Every expected child is looked up by id, in order, and the first missing one aborts
 * inflation through missingId with that view's resource name. The bet warning, guideline, infinity
 * label, progress bar and title are checked only for presence and are not kept. The root itself
 * must be a MotionLayout and fills two of the holder's arguments.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton

object ProfitLimitDialogWithActivationBindingInflater :
  (LayoutInflater, ViewGroup?, Boolean) -> MotionViewHolder {
  override fun invoke(
    p1: LayoutInflater,
    p2: ViewGroup?,
    p3: Boolean
  ): MotionViewHolder {
    // Inflates against p2 without attaching so layout params resolve, then adds the root only when
    // p3 is true, in which case p2 must be non-null or the !! throws.
    val root = p1.inflate(R.layout.profit_limit_dialog_with_activation, p2, false)
    if (p3) {
      p2!!.addView(root)
    }

    val activeButton = ViewBindings.findChildViewById<MaterialButton>(
      root, R.id.profit_limit_with_activation_dialog_active_button
    ) ?: missingId(root, R.id.profit_limit_with_activation_dialog_active_button)
    val amount = ViewBindings.findChildViewById<TextView>(
      root, R.id.profit_limit_with_activation_dialog_amount
    ) ?: missingId(root, R.id.profit_limit_with_activation_dialog_amount)
    // Looked up only so a layout lacking this view fails here, and the result is discarded.
    ViewBindings.findChildViewById<ImageView>(
      root, R.id.profit_limit_with_activation_dialog_bet_warning
    ) ?: missingId(root, R.id.profit_limit_with_activation_dialog_bet_warning)
    val cup = ViewBindings.findChildViewById<ImageView>(
      root, R.id.profit_limit_with_activation_dialog_cup
    ) ?: missingId(root, R.id.profit_limit_with_activation_dialog_cup)
    val description = ViewBindings.findChildViewById<TextView>(
      root, R.id.profit_limit_with_activation_dialog_description
    ) ?: missingId(root, R.id.profit_limit_with_activation_dialog_description)
    ViewBindings.findChildViewById<Guideline>(
      root, R.id.profit_limit_with_activation_dialog_guideline
    ) ?: missingId(root, R.id.profit_limit_with_activation_dialog_guideline)
    ViewBindings.findChildViewById<TextView>(
      root, R.id.profit_limit_with_activation_dialog_infinity
    ) ?: missingId(root, R.id.profit_limit_with_activation_dialog_infinity)
    // Throws ClassCastException if the layout's root is not a MotionLayout.
    val motionLayout = root as MotionLayout
    val movingCup = ViewBindings.findChildViewById<ImageView>(
      root, R.id.profit_limit_with_activation_dialog_moving_cup
    ) ?: missingId(root, R.id.profit_limit_with_activation_dialog_moving_cup)
    val passiveButton = ViewBindings.findChildViewById<MaterialButton>(
      root, R.id.profit_limit_with_activation_dialog_passive_button
    ) ?: missingId(root, R.id.profit_limit_with_activation_dialog_passive_button)
    ViewBindings.findChildViewById<ProgressBar>(
      root, R.id.profit_limit_with_activation_dialog_progress_bar
    ) ?: missingId(root, R.id.profit_limit_with_activation_dialog_progress_bar)
    ViewBindings.findChildViewById<TextView>(
      root, R.id.profit_limit_with_activation_dialog_title
    ) ?: missingId(root, R.id.profit_limit_with_activation_dialog_title)

    // The motion layout is passed both first and sixth, so the holder receives the root twice.
    return MotionViewHolder(
      motionLayout,
      activeButton,
      amount,
      cup,
      description,
      motionLayout,
      movingCup,
      passiveButton,
    )
  }
}

/**
 * Returns Nothing, so it fits on the right of ?: and each looked-up view keeps a non-null type.
 */
private fun missingId(root: View, id: Int): Nothing =
  throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")
