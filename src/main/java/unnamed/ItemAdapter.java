/*
 * Base for adapters that build a data-binding object from a view and a view type; getItems returns
 * an immutable empty list unless overridden.
 */
package unnamed;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class ItemAdapter {
    public abstract androidx.databinding.ViewDataBinding createViewHolder(View view, int viewType);

    public List getItems() {
        return Collections.emptyList();
    }
}
