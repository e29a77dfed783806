// Stand-in for rotate-layout (com.github.rongi:rotate-layout): not served by any registry; only the members this app calls.
package com.github.rongi.rotate_layout.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The app only binds it as a container view from its layouts, so it lays out its children like a FrameLayout. */
public class RotateLayout extends FrameLayout {
    public RotateLayout(Context context) {
        super(context);
    }

    public RotateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
