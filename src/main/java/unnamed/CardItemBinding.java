/*
 * Binds one card layout to an AgentMediaViewModel item and a holder, turning changes into a
 * bitmask of dirty flags that executeBindings reads and clears. Three observed LiveData fields
 * (delivery status, timestamp, status label) register under local ids 0, 1 and 2 and mark bits 1,
 * 2 and 4 when they change. Setting the holder marks bit 8, setting the item marks 0x10, and the
 * first bind marks 0x20. executeBindings reads each LiveData only when its own bit or one of the
 * item and first-bind bits is set, then pushes the values into the title, icon and status
 * container.
 */
package unnamed;

import androidx.lifecycle.MediatorLiveData;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;

public final class CardItemBinding extends AbstractCardItemBinding implements DataBindingContract {

    /**
     * Maps layout view ids to their slots 5 to 9 in the ten-entry view array passed to the private
     * constructor; slots 0 to 4 are filled without an id entry here.
     */
    public static final SparseIntArray idToIndex = new SparseIntArray();

    static {
        idToIndex.put(IdResources2.cardView, 5);
        idToIndex.put(IdResources2.placeholder, 6);
        idToIndex.put(IdResources2.progress, 7);
        idToIndex.put(IdResources2.error, 8);
        idToIndex.put(IdResources2.statusContainer, 9);
    }

    /**
     * Starts at -1 so that hasPendingBindings reports true until the constructor sets the
     * first-bind bit.
     */
    public long mDirtyFlags = -1L;

    public final TextView titleText;

    public final AppCompatImageView iconView;

    public final DotClickListener clickCallback;

    public CardItemBinding(View view) {
        this(view, androidx.databinding.BfFwtwZHT3luCnJBF85iVAqvAtoin.wBSkSKJNdwB9sc2gh9ycUXpbNGNg(view, 10,
                idToIndex));
    }

    /**
     * Array slots are fixed: 0 and 1 are layouts, 2 to 4 are the image, title and icon, and 5 to 9
     * are the id-mapped views; the array must hold at least ten entries.
     */
    private CardItemBinding(View view, Object[] objects) {
        super(view, (AppCompatImageView) objects[2], (ConstraintLayout) objects[1]);
        CardView cardView = (CardView) objects[5];
        TextView errorText = (TextView) objects[8];
        AppCompatImageView imageView = (AppCompatImageView) objects[2];
        ConstraintLayout contentLayout = (ConstraintLayout) objects[1];
        AppCompatImageView placeholderView = (AppCompatImageView) objects[6];
        ProgressBar progressBar = (ProgressBar) objects[7];
        LinearLayout statusRow = (LinearLayout) objects[9];
        root.setTag(null);
        ((ConstraintLayout) objects[0]).setTag(null);
        titleText = (TextView) objects[3];
        titleText.setTag(null);
        iconView = (AppCompatImageView) objects[4];
        iconView.setTag(null);
        statusContainer.setTag(null);
        view.setTag(BindingIds.dataBinding, this);
        // A single listener is created once here; it calls back into onClick, which reads the
        // holder at click time, so a later setViewModel needs no new listener.
        clickCallback = new DotClickListener(1, 0, this);
        synchronized (this) {
            // Bit 0x20 means the first bind, which also sets the root click listener; it is
            // matched by every value mask, so all three LiveData get registered.
            mDirtyFlags = 32L;
        }
        requestRebind();
    }

    public final boolean onChangeProgress(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        boolean changed = false;
        // Local ids follow the updateRegistration slots in executeBindings: 0 is the delivery
        // status, 1 the timestamp, 2 the status label. Any other id is ignored, and only fieldId
        // 0, the whole value, marks a flag.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false;
                }
                LiveData location = (LiveData) object;
                return onChangeStatus(fieldId);
            }
            LiveData location = (LiveData) object;
            return onChangeProgress(fieldId);
        }
        LiveData location = (LiveData) object;
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    public final boolean onChangeStatus(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change that arrives while
            // views are being set marks a new pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        AgentMediaViewModel item = this.item;
        StatusInfo statusLabel = null;
        Long timestamp = null;
        DeliveryStatus deliveryStatus;
        // 0x37 covers the three value bits plus item and first bind. For example, after setItem
        // the flags are 0x10, so all three masks match and every view refreshes; when only the
        // timestamp changes the flags are 2, so only the 0x32 branch runs and just the title
        // updates.
        if ((dirtyFlags & 0x37L) != 0L) {
            if ((dirtyFlags & 0x31L) != 0L) {
                MediatorLiveData mappedEntries;
                if (item != null) {
                    mappedEntries = item.mappedEntries;
                } else {
                    mappedEntries = null;
                }
                // Registering a null LiveData lets the previous item's source be dropped when the
                // item becomes null, so the binding stops getting its changes.
                updateRegistration(0, mappedEntries);
                if (mappedEntries != null) {
                    deliveryStatus = (DeliveryStatus) mappedEntries.getValue();
                } else {
                    deliveryStatus = null;
                }
            } else {
                deliveryStatus = null;
            }
            if ((dirtyFlags & 0x32L) != 0L) {
                MediatorLiveData timestampValue;
                if (item != null) {
                    timestampValue = item.timestamp;
                } else {
                    timestampValue = null;
                }
                updateRegistration(1, timestampValue);
                if (timestampValue != null) {
                    timestamp = (Long) timestampValue.getValue();
                } else {
                    timestamp = null;
                }
            } else {
                timestamp = null;
            }
            if ((dirtyFlags & 0x34L) != 0L) {
                MediatorLiveData statusValue;
                if (item != null) {
                    statusValue = item.statusLabel;
                } else {
                    statusValue = null;
                }
                updateRegistration(2, statusValue);
                if (statusValue != null) {
                    statusLabel = (StatusInfo) statusValue.getValue();
                }
            }
        } else {
            statusLabel = null;
            deliveryStatus = null;
        }
        // Bit 8 from setViewModel is in no mask here, because the holder is only read when the
        // card is clicked.
        if ((dirtyFlags & 0x20L) != 0L) {
            root.setOnClickListener(clickCallback);
        }
        if ((dirtyFlags & 0x32L) != 0L) {
            CoroutineLauncher.setLongText(titleText, timestamp);
        }
        if ((dirtyFlags & 0x31L) != 0L) {
            CoroutineLauncher.setStatusIcon(iconView, deliveryStatus);
        }
        if ((dirtyFlags & 0x34L) != 0L) {
            CoroutineLauncher.setStatusLabel(statusContainer, statusLabel);
        }
    }

    @Override
    public final void setViewModel(AgentItemViewHolder holder) {
        this.holder = holder;
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public final void onClick(int sourceId) {
        AttachmentViewHolder holder = this.holder;
        if (holder != null) {
            holder.startImageViewer();
        }
    }

    @Override
    public final void setItem(AgentMediaViewModel item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    /**
     * Any set bit counts as pending, including the holder bit, which executeBindings never uses
     * for a view.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }
}
