/*
 * Holds the views of one inflated status layout, each found by id once when the holder is built.
 */
package unnamed

import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView

class StatusViewHolder(
  layout: ViewGroup,
) {
  /**
   * This is the only lookup asserted non-null, so a layout without this id throws here, while the
   * other lookups keep null when their id is missing.
   */
  val image: AppCompatImageView = layout.findViewById(R.id.image)!!
  val progress = layout.findViewById<ProgressBar>(R.id.progress)
  val status = layout.findViewById<AppCompatImageView>(R.id.status)

  init {
    // The time view is looked up but not kept
    layout.findViewById<TextView>(R.id.time)
  }

  val error = layout.findViewById<TextView>(R.id.error)
  val placeholder = layout.findViewById<AppCompatImageView>(R.id.placeholder)
}
