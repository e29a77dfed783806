/*
 * Property reference bound to a receiver, with one class serving seventeen property variants
 * chosen by an int. The constructor maps the variant through three parallel switches to an owner
 * class, a property name and a JVM getter signature. It passes all three to the
 * BoundPropertyReference constructor and keeps the variant.
 */
package unnamed;

public final class PropertyReferenceAdapter extends BoundPropertyReference {
    public final int variant;

    // TradingChart:       1 topLimitIndex, 2 centerLimitIndex, 3 bottomLimitIndex,
    //                     4 limitsDataSetIndices, 5 stochIndicatorDataSetIndices,
    //                     6 macdIndicatorDataSetIndices, default betUpDataSetIndex
    // PriceChartView:     7 betDownDataSetIndex, 8 betUpDataSetIndex,
    //                     9 mainPricePointDataSetIndex, 10 bbIndicatorDataSetIndex
    // IndicatorChartView: 11 betUpDataSetIndex, 12 topLimitIndex, 13 centerLimitIndex,
    //                     14 bottomLimitIndex, 15 limitsDataSetIndices,
    //                     16 stochIndicatorDataSetIndices, 17 macdIndicatorDataSetIndices
    public PropertyReferenceAdapter(Object receiver, int variant) {
        // The helpers are static because no instance state may be used before super runs. For
        // example, variant 13 yields IndicatorChartView, centerLimitIndex and
        // getCenterLimitIndex()Ljava/lang/Integer;.
        super(receiver, ownerClass(variant), propName(variant), signature(variant));
        this.variant = variant;
    }

    /**
     * Any variant outside 1 to 17, including 0 or a negative number, falls to TradingChart.
     */
    private static Class<?> ownerClass(int v) {
        switch (v) {
            case 1: case 2: case 3: case 4: case 5: case 6:
                return TradingChart.class;
            case 7: case 8: case 9: case 10:
                return PriceChartView.class;
            case 11: case 12: case 13: case 14: case 15: case 16: case 17:
                return IndicatorChartView.class;
            default:
                return TradingChart.class;
        }
    }

    /**
     * Names repeat across owners; for example, 1 and 12 both give topLimitIndex and differ only in
     * the owner class.
     */
    private static String propName(int v) {
        switch (v) {
            case 1: case 12: return "topLimitIndex";
            case 2: case 13: return "centerLimitIndex";
            case 3: case 14: return "bottomLimitIndex";
            case 4: case 15: return "limitsDataSetIndices";
            case 5: case 16: return "stochIndicatorDataSetIndices";
            case 6: case 17: return "macdIndicatorDataSetIndices";
            case 7:          return "betDownDataSetIndex";
            case 8: case 11: return "betUpDataSetIndex";
            case 9:          return "mainPricePointDataSetIndex";
            case 10:         return "bbIndicatorDataSetIndex";
            default:         return "betUpDataSetIndex";
        }
    }

    private static String signature(int v) {
        switch (v) {
            case 1: case 12: return "getTopLimitIndex()Ljava/lang/Integer;";
            case 2: case 13: return "getCenterLimitIndex()Ljava/lang/Integer;";
            case 3: case 14: return "getBottomLimitIndex()Ljava/lang/Integer;";
            case 4: case 15: return "getLimitsDataSetIndices()Ljava/util/Set;";
            case 5: case 16: return "getStochIndicatorDataSetIndices()Lkotlin/Pair;";
            case 6: case 17: return "getMacdIndicatorDataSetIndices()Lkotlin/Pair;";
            case 7:          return "getBetDownDataSetIndex()I";
            case 8: case 11: return "getBetUpDataSetIndex()I";
            case 9:          return "getMainPricePointDataSetIndex()I";
            case 10:         return "getBbIndicatorDataSetIndex()Lkotlin/Triple;";
            default:         return "getBetUpDataSetIndex()I";
        }
    }
}
