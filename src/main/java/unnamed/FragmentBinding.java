/*
 * Contract for building a fragment's view from an inflater and parent, and later releasing it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public interface FragmentBinding {
    View createView(LayoutInflater layoutInflater, ViewGroup viewGroup);

    void releaseView();
}
