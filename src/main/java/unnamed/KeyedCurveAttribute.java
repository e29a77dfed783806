/*
 * Animates one custom attribute over keyframes held in a SparseArray keyed by percentage.
 * setDimension must run before applyToView, because it allocates the values buffer and builds the
 * curve fit. applyToView then samples that fit and hands the result to ViewFinder using the first
 * keyframe.
 */
package unnamed;

import android.util.SparseArray;
import android.view.View;

public final class KeyedCurveAttribute extends CurveAttributeBase {
    public float[] values;
    public final SparseArray<KeyedCurve> keyedCurves;

    public KeyedCurveAttribute(String data, SparseArray<KeyedCurve> keyedCurve) {
        // The second comma-separated field is read, so data without a comma throws
        // ArrayIndexOutOfBoundsException.
        String attributeName = data.split(",")[1];
        this.keyedCurves = keyedCurve;
    }

    @Override
    public final void applyToView(View view, float f) {
        this.curveFit.fillValues(f, values);
        KeyedCurve curve = keyedCurves.valueAt(0);
        ViewFinder.applyTo(curve, view, values);
    }

    @Override
    public final void setDimension(int dim) {
        SparseArray<KeyedCurve> sparseArray = this.keyedCurves;
        int size = sparseArray.size();
        // Every point is sized from the first keyframe's dimension.
        int length = ((KeyedCurve) sparseArray.valueAt(0)).getDimension();
        double[] positions = new double[size];
        this.values = new float[length];
        double[][] points = new double[size][];
        for (int i = 0; i < points.length; i++) {
            points[i] = new double[length];
        }
        for (int i = 0; i < size; i++) {
            int keyAt = sparseArray.keyAt(i);
            KeyedCurve curve = (KeyedCurve) sparseArray.valueAt(i);
            // keys are stored as percentages
            positions[i] = ((double) keyAt) * 0.01;
            // values serves as scratch space here and is later reused as the output buffer of
            // applyToView.
            curve.fillValues(values);
            for (int j = 0; j < values.length; j++) {
                points[i][j] = (double) values[j];
            }
        }
        super.curveFit = WorkManagerSupport.create(dim, positions, points);
    }

    @Override
    public final void setPoint2(int pos, float val) {
        // Always throws.
        throw new RuntimeException("don't call for custom attribute call setPoint(pos, ConstraintAttribute)");
    }
}
