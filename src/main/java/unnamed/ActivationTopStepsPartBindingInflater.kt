/*
 * Inflates the activation top-steps layout into its binding, adding the root to the parent only
 * when asked.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup

object ActivationTopStepsPartBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, ActivationTopStepsPartBinding> {
  override fun invoke(
    inflater: LayoutInflater,
    parent: ViewGroup?,
    attachToParent: Boolean,
  ): ActivationTopStepsPartBinding {
    val root = inflater.inflate(R.layout.activation_top_steps_part, parent, false)
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent!!.addView(root)
    }
    return ActivationTopStepsPartBinding.bind(root)
  }
}
