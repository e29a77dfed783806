/*
 * Matrix item whose group name is always "group"; setTransform keeps the passed Matrix by
 * reference, so later changes to it show through.
 */
package unnamed;

import android.graphics.Matrix;

public class GroupMatrixItem extends MatrixItemBase implements Transformable {

	public Matrix transform;

	@Override
	public String getGroup() {
		return "group";
	}

	@Override
	public final void setTransform(Matrix overwrittenTransform) {
		transform = overwrittenTransform;
	}

}
