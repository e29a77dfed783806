/*
 * Text setup tied to a Context: always enabled, spannable buffer type, and an initially empty span
 * list.
 */
package unnamed;

import android.content.Context;
import android.widget.TextView;

import java.util.ArrayList;

public final class SpannableTextConfig {
    /**
     * The capacity of 3 only presizes storage; the list starts empty.
     */
    public final ArrayList spans = new ArrayList(3);
    public final Context context;
    public final TextView.BufferType bufferType = TextView.BufferType.SPANNABLE;
    public final boolean enabled;

    public SpannableTextConfig(Context context2) {
        this.enabled = true;
        this.context = context2;
    }
}
