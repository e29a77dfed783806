/*
 * Maps start, end and total-space queries onto one axis of a RecyclerView helper: orientation 0
 * selects left/right, any other value selects top/bottom. Helper and orientation are fixed at
 * construction.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public final class OrientationHelperWrapper implements DecorationMeasurer {
	public final int getTotalSpace() {
		// Total space is the difference of two helper values for the chosen axis.
		switch (orientation){case 0:{return helper.gGyEQjd9XSsgFUDc - helper.HD0OJ58ZdaM();}
			   default:{return helper.Ln3Qwzqwo8Fegq97sbTsTE - helper.gkH8reBxTyX();}}
	}

	public final int getDecoratedEnd(View view) {
		// End edge adds the value the helper class computes for the view and the margin beyond its
		// right or bottom; layout params that are not MarginParamsWrapper throw
		// ClassCastException.
		switch (orientation){case 0:{ViewGroup.MarginLayoutParams params = (MarginParamsWrapper) view.getLayoutParams();helper.getClass();int right = view.getRight();
							 return androidx.recyclerview.widget.WCqgACJr8X3J5eimxtJPBwfWWQ4w.kNGM4BF8Db3Mk4BzwzDoHHgwaGRo(view) + right + params.rightMargin;}
			   default:{ViewGroup.MarginLayoutParams params = (MarginParamsWrapper) view.getLayoutParams();helper.getClass();int bottom = view.getBottom();
							 return androidx.recyclerview.widget.WCqgACJr8X3J5eimxtJPBwfWWQ4w.pJpzcw1fimz1h63ACitxOBDfnp1d(view) + bottom + params.bottomMargin;}}
	}

	public final int getDecoratedStart(View view) {
		switch (orientation){case 0:{ViewGroup.MarginLayoutParams params = (MarginParamsWrapper) view.getLayoutParams();helper.getClass();
							 // Start mirrors end: for example left 100, a helper value of 8 and
							 // leftMargin 4 give 88.
							 return view.getLeft() - androidx.recyclerview.widget.WCqgACJr8X3J5eimxtJPBwfWWQ4w.TC7R5KhnwsRgRXdBnY1Wc9Om6e(view) - params.leftMargin;}
			   default:{ViewGroup.MarginLayoutParams params = (MarginParamsWrapper) view.getLayoutParams();helper.getClass();
							 return view.getTop() - androidx.recyclerview.widget.WCqgACJr8X3J5eimxtJPBwfWWQ4w.hgZHleN7aW67(view) - params.topMargin;}}
	}

    public OrientationHelperWrapper(androidx.recyclerview.widget.WCqgACJr8X3J5eimxtJPBwfWWQ4w helper, int orientation) {super();
		this.orientation = orientation;
		this.helper = helper;
	}

	public final androidx.recyclerview.widget.WCqgACJr8X3J5eimxtJPBwfWWQ4w helper;
	public final int orientation;
}
