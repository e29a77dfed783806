/*
 * Holds the drawing settings for one line series in a chart. These cover the curve mode, line
 * width, circle colours and radii, an optional dash effect, and whether circles and their holes
 * are drawn. Entries and label go straight to AbstractPaintSeries.
 */
package unnamed;

import com.github.mikephil.charting.utils.Utils;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class LineDataSet extends AbstractPaintSeries {
    public CurveMode lineMode = CurveMode.LINEAR;
    public ArrayList circleColors = null;
    public int activeCircleIndex = -1;
    /**
     * These defaults are stored as written, while values passed through the radius setters are
     * first converted from dp to pixels.
     */
    public float lineWidth = 0.2f;
    public float circleRadius = 8.0f;
    public float circleHoleRadius = 4.0f;
    public DashPathEffect dashPathEffect = null;
    public ChartDataSource valueFormatter = new ChartDataSourceAdapter(this);
    public boolean drawCircles = true;
    public boolean drawCircleHole = true;

    public LineDataSet(List entries, String label) {
        super(entries, label);
        // Every new series starts with a single circle colour, rgb(140, 234, 255).
        ArrayList<Integer> arrayList = new ArrayList<>();
        this.circleColors = arrayList;
        arrayList.clear();
        this.circleColors.add(Integer.valueOf(Color.rgb(140, 234, 255)));
    }

    public final void setCircleColor(int color) {
        // The list is public and can be set to null, so it is recreated before use.
        if (this.circleColors == null) {
            this.circleColors = new ArrayList();
        }
        // Replaces every existing colour with the one given.
        this.circleColors.clear();
        this.circleColors.add(Integer.valueOf(color));
    }

    public final void setCircleHoleRadius(float radius) {
        // The value is rejected below the floor: 0.5 is accepted, 0.4 is logged and leaves the
        // previous radius in place.
        if (radius < 0.5f) {
            Log.e("LineDataSet", "Circle radius cannot be < 0.5");
            return;
        }
        this.circleHoleRadius = Utils.convertDpToPixel(radius);
    }

    public final void setCircleRadius(float radius) {
        if (radius < 1.0f) {
            Log.e("LineDataSet", "Circle radius cannot be < 1");
            return;
        }
        this.circleRadius = Utils.convertDpToPixel(radius);
    }

    public final void setLineDashEffect(float lineLength, float spaceLength) {
        // Uses phase 0, so the pattern starts with a dash. For (10, 5), 10 units are drawn and 5
        // skipped, repeating.
        this.dashPathEffect = new DashPathEffect(new float[]{lineLength, spaceLength}, 0.0f);
    }
}
