/*
 * Mutable holder for a scrolling flag, x and y scroll values, an offset and a RecyclerView.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollState {

    public boolean scrolling;

    public int scrollY;

    public int scrollX;

    public int offset;

    public RecyclerView recyclerView;

}
