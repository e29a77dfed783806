/*
 * Binds an upload view model's four observable values (file size, error flag, state, name) to a
 * media card's views. Each observed change, or a new view model, ORs a bit into mDirtyFlags.
 * executeBindings snapshots and clears those bits under the lock, re-reads only the values whose
 * bits are set, and updates only the views that depend on them. The constructor marks the binding
 * dirty with 0x40 and requests a rebind, so the first pass fills every view.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import com.google.android.material.imageview.ShapeableImageView

/**
 * Views are taken from fixed slots of os, so the array must hold at least eight entries;
 * mapBindings requests exactly eight.
 */
class ChatMediaItemBinding private constructor(view: View, os: Array<Any?>) : ProgressCardBinding(view, os[3] as AppCompatTextView, os[2] as ShapeableImageView, os[1] as ProgressBar, os[6] as AppCompatImageView, os[5] as TextView, os[4] as AppCompatTextView) {
    // One bit per binding expression that still has to be re-evaluated
    @JvmField
    var mDirtyFlags: Long = -1L
    init {
        os[7] as ConstraintLayout
        // Tags on the bound views are cleared before the binding stores itself on the root view
        // under DataBindingIds.dataBinding.
        progressBar.setTag(null)
        iconView.setTag(null)
        subtitleView.setTag(null)
        badgeView.setTag(null)
        val root = os[0] as LinearLayout
        root.setTag(null)
        imageView.setTag(null)
        titleView.setTag(null)
        view.setTag(DataBindingIds.dataBinding, this)
        synchronized(this) {
                // 0x40 is part of every mask that executeBindings tests (0x6f, 0x61, 0x62, 0x64,
                // 0x68), so the first rebind evaluates every expression.
                mDirtyFlags = 0x40L
        }
        requestRebind()
    }

    constructor(view: View) : this(view, mapBindings(view))

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()
        init {
            // Slot 7 of the mapped array receives the view whose id is mediaContainer.
            sViewsWithIds.put(IdResources2.mediaContainer, 7)
        }
        private fun mapBindings(view: View): Array<Any?> {
            return ViewDataBinding.wBSkSKJNdwB9sc2gh9ycUXpbNGNg(view, 8, sViewsWithIds)
        }
    }

    /**
     * Only fieldId 0 marks the state value dirty (bit 0x4); any other id reports no change.
     */
    fun onChangeViewModelState(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags.or(0x4L)
                return true
            }
        }
        return false
    }

    /**
     * Dispatches a change by the slot used in executeBindings' updateLiveDataRegistration calls: 0
     * size, 1 error, 2 state, 3 name. Unknown slots or a non-zero fieldId return false.
     */
    public override fun FvUObvpS7y0xvNaNmXp(localFieldId: Int, fieldId: Int, observable: Any?): Boolean {
        when (localFieldId) {
            0 -> {
                observable as LiveData<*>?
                var changed = false
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags.or(0x1L)
                        changed = true
                    }
                }
                return changed
            }
            1 -> {
                observable as LiveData<*>?
                return onChangeViewModelError(fieldId)
            }
            2 -> {
                observable as LiveData<*>?
                return onChangeViewModelState(fieldId)
            }
            3 -> {
                observable as LiveData<*>?
                return onChangeViewModelName(fieldId)
            }
        }
        return false
    }

    /**
     * Bit 0x2 drives the error group: visibilities and the icon.
     */
    fun onChangeViewModelError(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags.or(0x2L)
                return true
            }
        }
        return false
    }

    /**
     * Bit 0x8 refreshes only the title.
     */
    fun onChangeViewModelName(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags.or(0x8L)
                return true
            }
        }
        return false
    }

    /**
     * Bit 0x20 is in every mask, so all four values are re-read and re-registered against the new
     * view model on the next pass.
     */
    public override fun bindViewModel(viewModel: AgentUploadViewModel?): Unit {
        this.viewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags.or(0x20L)
        }
        notifyPropertyChanged(3)
        requestRebind()
    }

    /**
     * Stays true until the first executeBindings clears the initial 0x40.
     */
    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    public override fun executeBindings(): Unit {
        var observable: ObservableValue<*>?
        var nameObservable: ObservableValue<*>?
        var dirtyFlags: Long
        // Copying and zeroing under the lock means a change arriving mid-pass sets fresh bits for
        // another pass instead of being lost.
        synchronized(this) {
                dirtyFlags = mDirtyFlags
                mDirtyFlags = 0L
        }
        val viewModel = viewModel
        var fileSize: Long? = null
        var fileState: FileState? = null
        var errorVisibility: Int = 0
        var progressVisibility: Int = 0
        var drawable: Drawable? = null
        var nameText: String? = null
        // For example, a name change sets only 0x8, which passes this test and the 0x68 test but
        // no other, so only the title is refreshed.
        if (((dirtyFlags.and(0x6fL)).compareTo(0L) != 0)) {
            if (((dirtyFlags.and(0x61L)).compareTo(0L) != 0)) {
                observable = viewModel?.fileSize
                // Registering slot 0 routes later changes of this value to FvUObvpS7y0xvNaNmXp
                // with localFieldId 0.
                updateLiveDataRegistration(0, observable)
                fileSize = observable?.currentValue() as Long?
            }
            if (((dirtyFlags.and(0x62L)).compareTo(0L) != 0)) {
                observable = viewModel?.error
                updateLiveDataRegistration(1, observable)
                // safeUnbox turns a missing value into false, so a null view model shows the
                // non-error layout.
                val error = ViewDataBinding.safeUnbox(observable?.currentValue() as Boolean?)
                if (((dirtyFlags.and(0x62L)).compareTo(0L) != 0)) {
                    if (error) {
                        dirtyFlags = dirtyFlags.or(0x100L).or(0x400L).or(0x1000L)
                    } else {
                        dirtyFlags = dirtyFlags.or(0x80L).or(0x200L).or(0x800L)
                    }
                }
                // 0 is View.VISIBLE and 8 View.GONE, so the error image appears only on error.
                errorVisibility = if (error) {
                            0
                        } else {
                            8
                        }
                // 4 is View.INVISIBLE, so the progress bar keeps its space while hidden.
                progressVisibility = if (error) {
                            4
                        } else {
                            0
                        }
                drawable = DrawableLoader.getDrawable(iconView.getContext(), if (error) {
                            DrawableIds5.jivo_sdk_vic_message_status_error
                        } else {
                            DrawableIds5.jivo_sdk_vic_message_status_sending
                        })
            }
            if (((dirtyFlags.and(0x64L)).compareTo(0L) != 0)) {
                observable = viewModel?.state
                updateLiveDataRegistration(2, observable)
                fileState = observable?.currentValue() as FileState?
            }
            if (((dirtyFlags.and(0x68L)).compareTo(0L) != 0)) {
                nameObservable = viewModel?.name
                updateLiveDataRegistration(3, nameObservable)
                // Without a name observable, nameText stays null and the title is set to null.
                if (nameObservable != null) {
                    nameText = nameObservable?.currentValue() as String?
                }
            }
        }
        // Views are written only after every value is read. Each group is guarded by the same mask
        // that read its value, so unrelated views keep their content.
        if (((dirtyFlags.and(0x62L)).compareTo(0L) != 0)) {
            imageView.setVisibility(errorVisibility)
            progressBar.setVisibility(progressVisibility)
            iconView.setImageDrawable(drawable)
        }
        if (((dirtyFlags.and(0x61L)).compareTo(0L) != 0)) {
            FileSizeBindings.setFileSize(subtitleView, fileSize)
        }
        if (((dirtyFlags.and(0x64L)).compareTo(0L) != 0)) {
            val context = badgeView.getContext()
            // Only Uploading and Error change the badge; a null state, a null upload state or any
            // other upload state leaves its previous text and clickability.
            if (fileState != null) {
                val uploadState = fileState.getUploadState()
                if (uploadState != null) {
                    if (uploadState is UploadState.Uploading) {
                        badgeView.setClickable(false)
                        badgeView.setFocusable(false)
                        // Shows progress as uploaded over total: formatSize of uploadState.size,
                        // then " / ", then formatSize of fileState.size.
                        badgeView.setText("" + FileSizeBindings.formatSize(context, uploadState.size) + " / " + FileSizeBindings.formatSize(context, fileState.size))
                    } else if (uploadState is UploadState.Error) {
                        badgeView.setClickable(false)
                        badgeView.setFocusable(false)
                        // Only the exact message "filetransfer_disabled" selects the dedicated
                        // text; any other error text falls back to the common upload error.
                        badgeView.setText(context.getString(if (uploadState.errorMessage == "filetransfer_disabled") {
                                    StringIds.file_transfer_disabled
                                } else {
                                    StringIds.media_uploading_common_error
                                }))
                    }
                }
            }
        }
        if (((dirtyFlags.and(0x68L)).compareTo(0L) != 0)) {
            TextBindings.setText(titleView, nameText)
        }
    }
}
