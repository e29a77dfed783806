/*
 * Holds a checkable row's views, the root button with its checkable icon and checked label, and
 * exposes the root through the ViewBinding contract.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.CheckedTextView;

import com.api.resources.CheckableImageView;

public final class CheckableItemHolder implements ViewBinding {

    @Override
    public final View getRoot() {
        return root;
    }

    /**
     * Typed as View, though the constructor only accepts a CheckableIndicatorButton.
     */
    public final View root;
    public final CheckableImageView icon;
    public final CheckedTextView label;
    public CheckableItemHolder(
            CheckableIndicatorButton rootView,
            CheckableImageView icon,
            CheckedTextView label) {
        this.root = rootView;
        this.icon = icon;
        this.label = label;
    }
}
