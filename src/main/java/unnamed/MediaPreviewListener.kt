/*
 * Shows and hides a status row's progress, placeholder and error views and sets its image as a
 * Coil load starts, succeeds or fails. onStart, onSuccess and onError each read a different holder
 * and cast its value to StatusViewHolder, so the three holders may point at different rows. A
 * value of any other type throws ClassCastException. The type field picks which views each variant
 * touches.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View

import coil.target.Target

/**
 * Type 1 never changes progress in onStart or onSuccess. Types 0 and other values treat progress
 * the same way there and differ only in onError.
 */
class MediaPreviewListener(
    val targetHolder: ResultHolder,
    val errorHolder: ResultHolder,
    val context: Context,
    val successHolder: ResultHolder,
    // Selects which preview variant's visibility rules apply (0, 1 or any other value)
    val type: Int
) : Target {

    /**
     * Hiding error here means a message left on the same row by an earlier failed load does not
     * stay visible while the new load runs.
     */
    override fun onStart(placeholder: Drawable?) {
        when (type) {
            0 -> {
                (targetHolder.value as StatusViewHolder).apply {
                    progress?.visibility = View.VISIBLE
                    this.placeholder?.visibility = View.VISIBLE
                    error?.visibility = View.GONE
                }
            }

            1 -> {
                (targetHolder.value as StatusViewHolder).apply {
                    this.placeholder?.visibility = View.VISIBLE
                    error?.visibility = View.GONE
                }
            }

            else -> {
                (targetHolder.value as StatusViewHolder).apply {
                    progress?.visibility = View.VISIBLE
                    this.placeholder?.visibility = View.VISIBLE
                    error?.visibility = View.GONE
                }
            }
        }
    }

    /**
     * The error view is left as it is, relying on onStart having already hidden it.
     */
    override fun onSuccess(result: Drawable) {
        when (type) {
            0 -> {
                (successHolder.value as StatusViewHolder).apply {
                    placeholder?.visibility = View.GONE
                    progress?.visibility = View.GONE
                    image.setImageDrawable(result)
                }
            }

            1 -> {
                (successHolder.value as StatusViewHolder).apply {
                    placeholder?.visibility = View.GONE
                    image.setImageDrawable(result)
                }
            }

            else -> {
                (successHolder.value as StatusViewHolder).apply {
                    progress?.visibility = View.GONE
                    placeholder?.visibility = View.GONE
                    image.setImageDrawable(result)
                }
            }
        }
    }

    /**
     * For type 0, progress is hidden and the placeholder stays as onStart left it. For type 1 and
     * any other value, progress and placeholder are both made visible beside the message.
     */
    override fun onError(error: Drawable?) {
        when (type) {
            0 -> {
                (errorHolder.value as StatusViewHolder).apply {
                    progress?.visibility = View.GONE
                    // The text comes from the media_uploading_common_error resource, resolved
                    // through context when the failure is reported.
                    this.error?.setText(context.getString(R.string.media_uploading_common_error))
                    this.error?.visibility = View.VISIBLE
                }
            }

            1 -> {
                (errorHolder.value as StatusViewHolder).apply {
                    progress?.visibility = View.VISIBLE
                    placeholder?.visibility = View.VISIBLE
                    this.error?.setText(context.getString(R.string.media_uploading_common_error))
                    this.error?.visibility = View.VISIBLE
                }
            }

            else -> {
                (errorHolder.value as StatusViewHolder).apply {
                    progress?.visibility = View.VISIBLE
                    placeholder?.visibility = View.VISIBLE
                    this.error?.setText(context.getString(R.string.media_uploading_common_error))
                    this.error?.visibility = View.VISIBLE
                }
            }
        }
    }
}
