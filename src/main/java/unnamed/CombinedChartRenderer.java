/*
 * Draws a chart that combines several data kinds by handing each step to one sub-renderer per data
 * kind that is present. createRenderers runs from the constructor and walks the chart's draw
 * order. It adds a bar or line renderer only when that data exists, so the list order is the
 * drawing order. Each draw call fans out to the sub-renderers in that order. Highlights are
 * filtered per renderer by data set index. The chart is held weakly; once it is collected,
 * highlighting returns early and createRenderers leaves the list empty.
 */
package unnamed;

import android.graphics.Canvas;

import com.github.mikephil.charting.highlight.Highlight;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class CombinedChartRenderer extends DataRenderer2 {
    /**
     * Weak, so this renderer does not keep the chart reachable; get() may return null.
     */
    public final WeakReference<BaseChart> chartRef;
    /**
     * Sub-renderers in draw order; only createRenderers fills it.
     */
    public final ArrayList<DataRenderer2> renderers = new ArrayList<>(5);
    /**
     * Scratch list reused for every renderer in drawHighlighted, so it must be cleared before each
     * renderer's pass.
     */
    public final ArrayList<Highlight> highlightBuffer = new ArrayList<>();

    public CombinedChartRenderer(final BaseChart chart,
                                 final ChartAnimator animator,
                                 final ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        this.chartRef = new WeakReference<>(chart);

        // The list reflects only the data present at the most recent call, so a data kind added
        // later gets no renderer until this runs again.
        createRenderers();
    }

    @Override
    public void initBuffers() {
        for (DataRenderer2 renderer : renderers) {
            renderer.initBuffers();
        }
    }

    @Override
    public void drawData(final Canvas c) {
        for (DataRenderer2 renderer : renderers) {
            renderer.drawData(c);
        }
    }

    @Override
    public void drawValues(final Canvas c) {
        for (DataRenderer2 renderer : renderers) {
            renderer.drawValues(c);
        }
    }

    @Override
    public void drawExtras(Canvas c) {
        for (DataRenderer2 renderer : renderers) {
            renderer.drawExtras(c);
        }
    }

    @Override
    public void drawHighlighted(final Canvas c, final Highlight[] indices) {
        final ChartBase chart = (ChartBase) chartRef.get();

        if (chart == null) {
            return;
        }

        for (DataRenderer2 renderer : renderers) {
            // Bar renderers report the chart's bar data and line renderers its line data; any
            // other renderer has no data to match.
            final VarargsBase data = renderer instanceof BarChartRenderer
                    ? ((BaseChart) ((BarChartRenderer) renderer).chart).getBarData()
                    : renderer instanceof LineRenderer ? ((LineRenderer) renderer).chart.getLineData() : null;
            // Position of this renderer's data among the chart's data sets. For example, with data
            // sets [barData, lineData] the line renderer gets 1 and keeps highlights with index 1
            // or -1. A renderer without data gets -1, as does data not found by indexOf, so it
            // keeps only -1 highlights.
            final int dataIndex = data == null
                    ? -1
                    : ((ChartData2) chart.getData()).getDataSets().indexOf(data);

            // Clearing here keeps one renderer's highlights out of the next renderer's array.
            highlightBuffer.clear();
            for (Highlight indice : indices) {
                final int dataSetIndex = indice.dataSetIndex;

                // a data set index of -1 is passed to every renderer
                if (dataSetIndex == dataIndex || dataSetIndex == -1) {
                    highlightBuffer.add(indice);
                }
            }

            // Every renderer is called, even with an empty array, and each gets its own fresh
            // array.
            renderer.drawHighlighted(c, highlightBuffer.toArray(new Highlight[highlightBuffer.size()]));
        }
    }

    public void createRenderers() {
        // Cleared first so that repeated calls do not add duplicate renderers.
        renderers.clear();

        final BaseChart chart = chartRef.get();
        if (chart == null) {
            // With the chart gone the list stays empty, so every draw call does nothing.
            return;
        }
        final ChartAnimator animator = this.animator;
        final ViewPortHandler viewPortHandler = (ViewPortHandler) this.viewPortHandler;

        // Later entries draw over earlier ones, since the draw methods follow list order.
        for (DrawOrder renderer : chart.getDrawOrder()) {
            switch (renderer) {
                case BAR:
                    // A null data kind is skipped entirely and gets no renderer.
                    if (chart.getBarData() != null) {
                        renderers.add(new BarChartRenderer(chart, animator, viewPortHandler));
                    }
                    break;
                case LINE:
                    if (chart.getLineData() != null) {
                        renderers.add(new LineRenderer(chart, animator, viewPortHandler));
                    }
                    break;
                case CANDLE:
                    // candle data gets no renderer
                    chart.getCandleData();
                    break;
                case SCATTER:
                    // scatter data gets no renderer
                    chart.getScatterData();
                    break;
                case BUBBLE:
                    // bubble data gets no renderer
                    chart.getBubbleData();
                    break;
            }
        }
    }
}
