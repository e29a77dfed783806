/*
 * Binds an image list item to a view model's file state and loads that state's url into the item's
 * image views. Setting the view model or a change in its states LiveData sets bits in dirtyFlags
 * and requests a rebind. executeBindings then reads and clears those bits under the lock and
 * re-registers the LiveData observer. For a non-null url it enqueues one image request, and
 * content URIs also get progress and status indicators.
 */
package unnamed

import android.util.SparseIntArray
import android.view.View
import android.webkit.URLUtil
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData

class ImageItemBinding private constructor(
    view: View,
    os: Array<Any?>,
) : ImageItemBaseBinding(view, os[1] as ConstraintLayout) {

    /**
     * Pending-change bits guarded by this object's lock: 0x1 means the states LiveData changed,
     * 0x4 means the view model was set, 0x8 means the initial bind; -1 holds only until init
     * replaces it with 0x8.
     */
    @JvmField
    var dirtyFlags: Long = -1

    /**
     * Clears the tags of the root (slot 0) and layout so layout.tag can hold an ImageViewHolder,
     * registers this binding on the view, then flags 0x8 so the first executeBindings loads the
     * image.
     */
    init {
        val cardView = os[2] as CardView
        val imageView = os[4] as AppCompatImageView
        val placeholderView = os[3] as AppCompatImageView
        val progressBar = os[5] as ProgressBar
        val statusView = os[6] as AppCompatImageView
        (os[0] as ConstraintLayout).tag = null
        layout.tag = null
        view.setTag(TagKeys.dataBinding, this)
        synchronized(this) {
            dirtyFlags = 0x8.toLong()
        }
        requestRebind()
    }

    override fun setViewModel(viewModel: AgentStateViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or (1 shl 2).toLong()
        }
        notifyPropertyChanged(3)
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    /**
     * Only field 0, the states LiveData registered in executeBindings, is handled; any other index
     * returns false and sets no flag.
     */
    override fun FvUObvpS7y0xvNaNmXp(i: Int, i2: Int, obj: Any?): Boolean {
        if (i != 0) return false
        return onChangeViewModelStates(obj as LiveData<FileState?>, i2)
    }

    /**
     * Only change id 0 marks the states dirty with bit 0x1 and reports true; other ids leave the
     * flags as they are.
     */
    private fun onChangeViewModelStates(liveData: LiveData<FileState?>, i: Int): Boolean {
        if (i == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1.toLong()
            }
            return true
        }
        return false
    }

     public override fun executeBindings() {
        var dirtyFlags: Long
        // Taking and clearing the flags in one locked step means a change arriving during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val viewModel = this.viewModel
        var model: FileState? = null
        // 0xd is 0x1 | 0x4 | 0x8, so a LiveData change, a new view model or the first bind all
        // re-register the observer; a null view model passes null to the registration and leaves
        // model null.
        if (dirtyFlags and 0xdL != 0L) {
            val states = viewModel?.states
            updateLiveDataRegistration(0, states)
            model = states?.currentValue() as FileState?
        }
        if (dirtyFlags and 0xdL != 0L) {
            val layout = this.layout
            if (model != null) {
                val url = model.url
                if (url != null) {
                    val context = layout.context
                    val viewHolder = ValueRef()
                    // Reuses an ImageViewHolder stored on layout.tag, otherwise builds one around
                    // this layout.
                    viewHolder.value = layout.tag as ImageViewHolder?
                    if (viewHolder.value == null) {
                        viewHolder.value = ImageViewHolder(layout)
                    }
                    (viewHolder.value as ImageViewHolder).imageView.setImageDrawable(null)
                    val imageLoader = ImageLoaders.from((viewHolder.value as ImageViewHolder).imageView.context)
                    val request = ImageRequestBuilder((viewHolder.value as ImageViewHolder).imageView.context)
                    request.data = url
                    // Content URIs show the progress view only while the status is Sending, plus a
                    // sending or error icon, and get target mode 1; every other url gets mode 2.
                    if (URLUtil.isContentUrl(url)) {
                        // Local content URIs also show the send status.
                        (viewHolder.value as ImageViewHolder).progressView?.visibility =
                            if (model.status !is SendStatus.Sending) View.GONE else View.VISIBLE
                        (viewHolder.value as ImageViewHolder).statusView?.setImageResource(
                            when (model.status) {
                                is SendStatus.Sending -> DrawableResources.jivo_sdk_vic_message_status_sending
                                is SendStatus.Error -> DrawableResources.jivo_sdk_vic_message_status_error
                            }
                        )
                        request.target = ImageTarget(viewHolder, viewHolder, context, viewHolder, 1)
                        request.resolvedLifecycle = null
                        request.resolvedSizeResolver = null
                        request.resolvedScale = null
                    } else {
                        request.target = ImageTarget(viewHolder, viewHolder, context, viewHolder, 2)
                        request.resolvedLifecycle = null
                        request.resolvedSizeResolver = null
                        request.resolvedScale = null
                    }
                    // Each pass with a non-null url builds and enqueues a fresh request.
                    imageLoader.enqueue(request.build())
                }
            }
        }
    }

    /**
     * Maps child view ids to slots in the array given to the private constructor; slots 0 and 1,
     * the root and layout, are not listed.
     */
    companion object {
        @JvmField
        val idIndexMap: SparseIntArray = SparseIntArray().apply {
            put(ResourceIds2.cardView, 2)
            put(ResourceIds2.placeholder, 3)
            put(ResourceIds2.image, 4)
            put(ResourceIds2.progress, 5)
            put(ResourceIds2.status, 6)
        }
    }

    /**
     * Fills a 7-slot array from the view tree using idIndexMap, then hands it to the private
     * constructor, which casts slots 0 to 6.
     */
    constructor(view: View) : this(view, ViewDataBinding.wBSkSKJNdwB9sc2gh9ycUXpbNGNg(view, 7, idIndexMap))
}
