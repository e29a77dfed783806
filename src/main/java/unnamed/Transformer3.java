/*
 * Maps chart values to pixels through three matrices in a fixed order: baseMatrix for values, the
 * ViewPortHandler's view matrix, then inverseMatrix as an offset. Pixels are mapped back by
 * inverting each stage in reverse order. The ViewPortHandler constructor allocates the matrices
 * and a two-float pointArray that mapPoint and mapPointInto both reuse, so each call overwrites
 * the last result. The other constructors and build treat the fields as named session properties,
 * check the required ones and cast each one into a BuildResult.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import com.github.mikephil.charting.utils.ViewPortHandler;

import java.io.Serializable;

// The same fields serve either as chart transform state or as the properties of a session builder.
public final class Transformer3
{
	public Object tempMatrix;
	public Object bounds;
	public Object invertMatrix;
	public Object scaleBuffer;
	public Object pathMatrix;
	public Object baseMatrix;
	public Object pointBuffer;
	public Object offsetBuffer;
	public Object matrixBuffer;
	public Object inverseMatrix;
	public Serializable pointArray;
	/**
	 * Reverses mapPoints2 by inverting the offset, then the view, then the value matrix, reusing
	 * tempMatrix as scratch and changing the points in place.
	 */
	public final void mapInverse(float[] pointBuffer)
	{
		Matrix matrix = (Matrix)this.tempMatrix;
		matrix.reset();
		((Matrix)this.inverseMatrix).invert(matrix);
		matrix.mapPoints(pointBuffer);
		((ViewPortHandler)this.bounds).viewMatrix.invert(matrix);
		matrix.mapPoints(pointBuffer);
		((Matrix)this.baseMatrix).invert(matrix);
		matrix.mapPoints(pointBuffer);
	}
	/**
	 * Writes x and y into the shared pointArray, maps it forward, then wraps the result in a
	 * PointD.
	 */
	public final PointD mapPoint(float x, float y)
	{
		float[] points = (float[])this.pointArray;
		points[0] = x;
		points[1] = y;
		mapPoints2(points);
		float[] mapped = (float[])this.pointArray;
		return PointD.obtain(mapped[0], mapped[1]);
	}
	public final void alignToBottom()
	{
		((Matrix)this.inverseMatrix).reset();
		Matrix matrix = (Matrix)this.inverseMatrix;
		ViewPortHandler handler = (ViewPortHandler)this.bounds;
		RectF content = handler.contentRect;
		float left = content.left;
		float chartHeight = handler.chartHeight;
		// chartHeight - (chartHeight - bottom) is just bottom, so with left 10 and bottom 300
		// every point shifts by (10, 300).
		matrix.postTranslate(left, chartHeight - (chartHeight - content.bottom));
	}
	/**
	 * The pixel-to-value counterpart of mapPoint, writing into the caller's PointD instead of
	 * obtaining one.
	 */
	public final void mapPointInto(float x, float y, PointD output)
	{
		Serializable points = this.pointArray;
		((float[])points)[0] = x;
		((float[])points)[1] = y;
		mapInverse((float[])points);
		Serializable mapped = this.pointArray;
		output.x = ((float[])mapped)[0];
		output.y = ((float[])mapped)[1];
	}
	public final void mapPoints2(float[] pointBuffer)
	{
		((Matrix)this.baseMatrix).mapPoints(pointBuffer);
		((ViewPortHandler)this.bounds).viewMatrix.mapPoints(pointBuffer);
		((Matrix)this.inverseMatrix).mapPoints(pointBuffer);
	}
	public final void transformPath(Path p)
	{
		p.transform((Matrix)this.baseMatrix);
		p.transform(((ViewPortHandler)this.bounds).viewMatrix);
		p.transform((Matrix)this.inverseMatrix);
	}
	/**
	 * Collects the name of each required property that is null and throws if any are found; with
	 * only crashed and app absent, the message is "Missing required properties: crashed app".
	 * pathMatrix and the four buffers may stay null.
	 */
	public final BuildResult build()
	{
		String missing;
		if (this.baseMatrix == null)
		{
			missing = " generator";
		}
		else
		{
			missing = "";
		}
		if (this.inverseMatrix == null) missing = missing.concat(" identifier");
		if (this.tempMatrix == null) missing = GeneralUtils.concatStrings(missing, " startedAt");
		if (this.invertMatrix == null) missing = GeneralUtils.concatStrings(missing, " crashed");
		if (this.bounds == null) missing = GeneralUtils.concatStrings(missing, " app");
		if (this.pointArray == null) missing = GeneralUtils.concatStrings(missing, " generatorType");
		if (!missing.isEmpty()) throw new IllegalStateException("Missing required properties:".concat(missing));
		// Each field must hold its property's type, or the casts throw ClassCastException.
		return new BuildResult((String)this.baseMatrix, (String)this.inverseMatrix, (Long)this.tempMatrix, (Long)this.pathMatrix, (Boolean)this.invertMatrix, (SessionApp)this.bounds, (SessionUser)this.pointBuffer, (SessionOs)this.scaleBuffer, (SessionDevice)this.offsetBuffer, (SessionEvents)this.matrixBuffer, (Integer)this.pointArray);
	}
	public final void setScaleAndOffset(float offX, float fromX, float fromY, float offY)
	{
		// Content width 200 over an x range of 50 gives scaleX 4.
		float scaleX = ((ViewPortHandler)this.bounds).contentRect.width() / fromX;
		float scaleY = ((ViewPortHandler)this.bounds).contentRect.height() / fromY;
		// A zero range with nonzero size divides to infinity; 0 instead maps every value on that
		// axis to the same point.
		if (java.lang.Float.isInfinite(scaleX)) scaleX = 0;
		if (java.lang.Float.isInfinite(scaleY)) scaleY = 0;
		((Matrix)this.baseMatrix).reset();
		((Matrix)this.baseMatrix).postTranslate(-offX, -offY);
		((Matrix)this.baseMatrix).postScale(scaleX, -scaleY);
	}
	public Transformer3()
	{
	}
	/**
	 * The cast requires source to be a BuildResult.
	 */
	public Transformer3(CrashReportSession source)
	{
		super();
		BuildResult session = (BuildResult)source;
		this.baseMatrix = session.baseMatrix;
		this.inverseMatrix = session.inverseMatrix;
		this.tempMatrix = session.tempMatrix;
		this.pathMatrix = session.pathMatrix;
		this.invertMatrix = session.invertMatrix;
		this.bounds = session.bounds;
		this.pointBuffer = session.pointBuffer;
		this.scaleBuffer = session.scaleBuffer;
		this.offsetBuffer = session.offsetBuffer;
		this.matrixBuffer = session.matrixBuffer;
		this.pointArray = session.pointArray;
	}
	public Transformer3(ViewPortHandler bounds)
	{
		super();
		this.baseMatrix = new Matrix();
		this.inverseMatrix = new Matrix();
		this.pointBuffer = new float[1];
		this.scaleBuffer = new float[1];
		this.offsetBuffer = new float[1];
		this.matrixBuffer = new float[1];
		this.tempMatrix = new Matrix();
		this.pointArray = new float[2];
		this.pathMatrix = new Matrix();
		this.invertMatrix = new Matrix();
		this.bounds = bounds;
	}
}
