package unnamed;

import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.utils.Utils;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import java.util.List;

/**
 * Series with paint settings: colour, opacity, alpha cap and stroke width.
 */
public abstract class AbstractPaintSeries extends DataSet {
    public boolean visible = true;

    public boolean started = true;

    public float opacity;

    public final int maxAlpha;

    public int color;

    /**
     * Stroke width in pixels.
     */
    public float strokeWidth;

    public Drawable drawable;

    public boolean encoderSet;

    /**
     * @param values The values of the series.
     * @param name The name of the series.
     */
    public AbstractPaintSeries(List values, String name) {
        super(values, name);
        this.opacity = 0.5F;
        // Overwrites the 0.5 just set with its pixel equivalent for the current density.
        this.opacity = Utils.convertDpToPixel(0.5F);
        this.color = Color.rgb(0x8c, 0xea, 0xff);
        // Alpha limit 0x55, that is 85 of 255.
        this.maxAlpha = 0x55;
        this.strokeWidth = 2.5F;
        this.encoderSet = false;
    }

    /**
     * Sets the stroke width, clamped to 0..10 dp and stored in pixels.
     *
     * @param strokeWidth new value in dp.
     */
    public final void setStrokeWidth(float strokeWidth) {
        if (strokeWidth < 0.0F) {
            strokeWidth = 0.0F;
        }
        // Clamped before converting, so 15 dp becomes 10 dp, then its pixel value.
        this.strokeWidth
                = Utils.convertDpToPixel(strokeWidth > 10.0F ? 10.0F : strokeWidth);
    }
}
