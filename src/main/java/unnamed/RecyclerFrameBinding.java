/*
 * ViewBinding holding a FrameLayout and a RecyclerView. getRoot returns the frame, so the frame is
 * what callers attach or inflate through this binding, and the RecyclerView is reached through its
 * field.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerFrameBinding implements ViewBinding {
    public final FrameLayout frame;
    public final RecyclerView recyclerView;

    public RecyclerFrameBinding(FrameLayout frameLayout, RecyclerView recyclerView) {
        this.frame = frameLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    public final View getRoot() {
        return this.frame;
    }
}
