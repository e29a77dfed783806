/*
 * Binds one list row to an ItemViewModel, filling the name, status and timestamp views from three
 * MediatorLiveData fields. mDirtyFlags records what changed, with bit 1 for name, 2 for status, 4
 * for timestamp, 8 for the view model and 16 for the initial bind. setViewModel and the change
 * callbacks set bits. executeBindings later takes the bits and writes only the affected values
 * into the views.
 */
package unnamed;

import androidx.lifecycle.MediatorLiveData;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

public final class ItemBindingImpl extends ItemBinding {
    public static final SparseIntArray viewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(ViewIds.bubble, 4);
    }

    public ItemBindingImpl(View root) {
        // Passes a slot count of 5 and viewsWithIds to wBSkSKJNdwB9sc2gh9ycUXpbNGNg, and the
        // returned array supplies the views cast below by index.
        this(root, ViewDataBinding.wBSkSKJNdwB9sc2gh9ycUXpbNGNg(root, 5, viewsWithIds));
    }

    private ItemBindingImpl(View root, Object[] bindings) {
        super(root, (AppCompatTextView) bindings[1], (AppCompatImageView) bindings[3], (TextView) bindings[2]);
        ConstraintLayout bubble = (ConstraintLayout) bindings[4];
        this.mDirtyFlags = -1;
        ((LinearLayout) bindings[0]).setTag((Object) null);
        this.name.setTag((Object) null);
        this.status.setTag((Object) null);
        this.timestamp.setTag((Object) null);
        root.setTag(BindingIds.dataBinding, this);
        synchronized (this) {
            // Only bit 16 is left set, so the first executeBindings refreshes all three views,
            // because each of the masks 25, 26 and 28 contains 16.
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        String nameValue;
        DeliveryStatus statusValue;
        Long timestampValue;
        // The bits are copied and cleared under the lock, so a change that arrives during binding
        // sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ItemViewModel viewModel = this.mViewModel;
        // Mask 31 covers all five bits; when none are set, nothing is read and every setter below
        // is skipped.
        if ((dirtyFlags & 31) != 0) {
            // 25 = 16 + 8 + 1, so the name is re-read on the initial bind, on a new view model or
            // on a name change; with flags 2 (status only), 2 & 25 = 0 and the name is left alone.
            if ((dirtyFlags & 25) != 0) {
                MediatorLiveData nameLiveData = viewModel != null ? viewModel.name : null;
                // Hands over the name LiveData, or null, under local id 0, the same id
                // FvUObvpS7y0xvNaNmXp tests when a change arrives.
                gGyEQjd9XSsgFUDc(0, nameLiveData);
                if (nameLiveData != null) {
                    nameValue = (String) nameLiveData.getValue();
                } else {
                    nameValue = null;
                }
            } else {
                nameValue = null;
            }
            if ((dirtyFlags & 26) != 0) {
                MediatorLiveData statusLiveData = viewModel != null ? viewModel.status : null;
                gGyEQjd9XSsgFUDc(1, statusLiveData);
                if (statusLiveData != null) {
                    statusValue = (DeliveryStatus) statusLiveData.getValue();
                } else {
                    statusValue = null;
                }
            } else {
                statusValue = null;
            }
            if ((dirtyFlags & 28) != 0) {
                MediatorLiveData timestampLiveData = viewModel != null ? viewModel.timestamp : null;
                gGyEQjd9XSsgFUDc(2, timestampLiveData);
                if (timestampLiveData != null) {
                    timestampValue = (Long) timestampLiveData.getValue();
                } else {
                    timestampValue = null;
                }
            } else {
                timestampValue = null;
            }
        } else {
            nameValue = null;
            statusValue = null;
            timestampValue = null;
        }
        // Writes use the same masks as the reads, so a view is set only when its value was read
        // above.
        if ((25 & dirtyFlags) != 0) {
            FlowFactory.setText(this.name, nameValue);
        }
        if ((26 & dirtyFlags) != 0) {
            CoroutineLauncher.bindStatus(this.status, statusValue);
        }
        if ((dirtyFlags & 28) != 0) {
            CoroutineLauncher.bindTimestamp(this.timestamp, timestampValue);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void setViewModel(ItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 8 is in all three masks, so a new view model refreshes every view.
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final boolean FvUObvpS7y0xvNaNmXp(int localFieldId, int fieldId, Object object) {
        // localFieldId matches the ids 0, 1 and 2 given with the name, status and timestamp
        // LiveData in executeBindings, and each case marks its own bit.
        switch (localFieldId) {
            case 0:
                LiveData nameData = (LiveData) object;
                // Only fieldId 0 counts as a change; any other id returns false and sets no bit.
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            case 1:
                LiveData statusData = (LiveData) object;
                return onChangeStatus(fieldId);
            case 2:
                LiveData timestampData = (LiveData) object;
                return onChangeTimestamp(fieldId);
            default:
                return false;
        }
    }

    public final boolean onChangeStatus(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    public final boolean onChangeTimestamp(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }
}
