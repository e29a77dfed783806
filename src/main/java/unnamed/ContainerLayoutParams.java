/*
 * Layout parameters with margins, built from XML attributes, copied from another params object, or
 * defaulting to wrap-content in both dimensions with no margins.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class ContainerLayoutParams extends ViewGroup.MarginLayoutParams {
	public ContainerLayoutParams(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ContainerLayoutParams(ViewGroup.LayoutParams source) {
		super(source);
	}

	public ContainerLayoutParams() {
		super(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
	}
}
