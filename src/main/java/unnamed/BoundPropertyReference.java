/*
 * Builds a bound property reference from a receiver object and a case number i, where i picks the
 * owner class, the property name and the getter's JVM descriptor passed to the base constructor.
 * The three private static lookups are separate switches that must stay in step: for each i they
 * have to describe the same getter on the same owner. The chosen i is kept in caseId after the
 * base constructor runs.
 */
package unnamed;

public final class BoundPropertyReference extends PropertyReferenceBase {
    public final int caseId;

    /**
     * The receiver goes to the base unchanged. For example, i = 11 yields IndicatorChartView,
     * "textColorDefault" and "getTextColorDefault()I", and i = 13 yields BaseLineChart,
     * "investmentMockViewToAddChart" and a getter returning android.view.View.
     */
    public BoundPropertyReference(Object subList_fromIndex, int i) {
        // The fifth argument is 1 only for case 16, whose getter also differs by taking an Object
        // parameter; every other i passes 0.
        super(subList_fromIndex, ownerOf(i), nameOf(i), signatureOf(i), i == 16 ? 1 : 0);
        this.caseId = i;
    }

    /**
     * The early checks for 13, 15, 16, 10 and 11 run before the switch, so their order does not
     * matter. Any i not listed, including 1, 0 or anything above 16, falls through to
     * TradingChart.
     */
    private static Class<?> ownerOf(int i) {
        if (i == 13) {
            return BaseLineChart.class;
        }
        if (i == 15) {
            return ShimmerItemBinding.class;
        }
        if (i == 16) {
            return BidiWrapper2.class;
        }
        if (i == 10 || i == 11) {
            return IndicatorChartView.class;
        }
        switch (i) {
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
                return BaseLineChart.class;
            default:
                switch (i) {
                    case 12:
                    case 14:
                        return RobotChartPresenter.class;
                    default:
                        return TradingChart.class;
                }
        }
    }

    /**
     * Names repeat across owners: "textColorDefault" is returned for 1, 8 and 11, and
     * "backgroundDefault" for 5, 10 and every unlisted i. The owner from ownerOf is therefore
     * needed to tell these cases apart.
     */
    private static String nameOf(int i) {
        if (i == 1) {
            return "textColorDefault";
        }
        if (i == 13) {
            return "investmentMockViewToAddChart";
        }
        if (i != 16) {
            switch (i) {
                case 2:
                    return "textColorBetDown";
                case 3:
                    return "leadingIconBetUp";
                case 4:
                    return "leadingIconBetDown";
                case 5:
                    return "backgroundDefault";
                case 6:
                    return "backgroundBetUp";
                case 7:
                    return "backgroundBetDown";
                case 8:
                    return "textColorDefault";
                case 9:
                    return "textColorBetUp";
                default:
                    switch (i) {
                        case 10:
                            return "backgroundDefault";
                        case 11:
                            return "textColorDefault";
                        default:
                            switch (i) {
                                case 12:
                                    return "indicatorCurrentBet";
                                case 14:
                                    return "currentBet";
                                case 15:
                                    return "materialCardView";
                                default:
                                    return "backgroundDefault";
                            }
                    }
            }
        } else {
            return "classSimpleName";
        }
    }

    /**
     * Returns JVM method descriptors: "()I" means no parameters and an int result, and "L...;"
     * names the returned object type. The default branch matches the "backgroundDefault" default
     * in nameOf, so an unlisted i still gets a matching name and getter.
     */
    private static String signatureOf(int i) {
        if (i == 1 || i == 8 || i == 11) {
            return "getTextColorDefault()I";
        }
        if (i == 13) {
            return "getInvestmentMockViewToAddChart()Landroid/view/View;";
        }
        if (i == 15) {
            return "getMaterialCardView()Lcom/google/android/material/card/MaterialCardView;";
        }
        if (i == 16) {
            return "getClassSimpleName(Ljava/lang/Object;)Ljava/lang/String;";
        }
        switch (i) {
            case 2:
                return "getTextColorBetDown()I";
            case 3:
                return "getLeadingIconBetUp()Landroid/graphics/drawable/Drawable;";
            case 4:
                return "getLeadingIconBetDown()Landroid/graphics/drawable/Drawable;";
            case 5:
            case 10:
                return "getBackgroundDefault()Landroid/graphics/drawable/Drawable;";
            case 6:
                return "getBackgroundBetUp()Landroid/graphics/drawable/Drawable;";
            case 7:
                return "getBackgroundBetDown()Landroid/graphics/drawable/Drawable;";
            case 9:
                return "getTextColorBetUp()I";
            default:
                switch (i) {
                    case 12:
                        return "getIndicatorCurrentBet()Lcom/api/feature/trading/models/CurrentBet;";
                    case 14:
                        return "getCurrentBet()Lcom/api/feature/trading/models/CurrentBet;";
                    default:
                        return "getBackgroundDefault()Landroid/graphics/drawable/Drawable;";
                }
        }
    }
}
