/*
 * Contract for computing float start and end offsets of a view within a parent ViewGroup.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public interface OffsetProvider {
    float getStartOffset(ViewGroup viewGroup, View view);

    float getEndOffset(ViewGroup viewGroup, View view);
}
