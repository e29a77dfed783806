/*
 * Draws successive text pieces along one baseline, using the fill paint, the stroke paint, or both
 * according to the renderer state's flags, and only when host.isVisible() holds.
 */
package unnamed;

public class TextSegmentDrawer extends ListOperation {

	public final CanvasRenderer host;
	public float currentX;
	public float baselineY;
	
	public TextSegmentDrawer(CanvasRenderer renderer, float initialOffsetX, float baselineY) {
		super(renderer);
		host = renderer;
		currentX = initialOffsetX;
		this.baselineY = baselineY;
	}

	@Override
	public void setTag(String text) {
		if (host.isVisible()) {
			RenderState style = host.state;
			if (style.hasFill)
				host.canvas.drawText(text, currentX, baselineY, style.fillPaint);
			style = host.state;
			if (style.hasStroke)
				host.canvas.drawText(text, currentX, baselineY, style.strokePaint);
		}
		// The advance always uses the fill paint's width, even when nothing was drawn, so hidden
		// pieces still take up space.
		currentX += host.state.fillPaint.measureText(text);
	}
}
