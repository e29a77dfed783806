/*
 * Opens an attachment's file from a list row. Both methods read the view model's current state
 * once and act only when it is AttachmentState.Failure, taking that state's file path and name.
 * openImage passes them to RegisterModule.showImage, and startImageViewer puts them in an Intent
 * for ImageViewerActivity.
 */
package unnamed

import android.content.Intent
import android.view.View
import com.fensanix.sdk.ui.imageviewer.ImageViewerActivity

abstract class AttachmentViewHolder(itemView: View, viewModel: AttachmentViewModel) : BaseViewHolder(itemView, viewModel) {

    val viewModel: AttachmentViewModel = viewModel

    fun openImage() {
        // The state is read once here, so a change to it after this line does not affect this
        // call; for any other state nothing happens.
        val state = viewModel.state.value
        if (state is AttachmentState.Failure) {

            val file = state.file
            RegisterModule.showImage(getContext(), file.path, file.name)
        }
    }

    fun startImageViewer() {
        val state = viewModel.state.value
        if (state is AttachmentState.Failure) {
            val file = state.file

            val context = getContext()
            val path = file.path
            val name = file.name

            val intent = Intent(context, ImageViewerActivity::class.java)
            intent.putExtra("path", path)
            intent.putExtra("name", name)
            context.startActivity(intent)
        }
    }
}
