/*
 * Compares two doubles under a ComparisonOperator for time-based in-app-message triggers, treating
 * values within 0.3 of each other as equal. The class also keeps a start time shared by all
 * instances, a list of entries and a listener.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Date;

public final class TimeTriggerEvaluator {
    /**
     * Static, so it is set once, when the class loads, and is shared by every instance.
     */
    public static Date startTime = new Date();
    public final ArrayList entries = new ArrayList<>();
    public final TriggerListener observer;

    public TimeTriggerEvaluator(com.onesignal.w72dxltaF2wnwlrUg8U7fqYk observer) {
        this.observer = observer;
    }

    // Differences below 0.3 count as equal.
    public static boolean isRoughlyEqual(double d, double d2) {
        return Math.abs(d - d2) < 0.3d;
    }

    /**
     * d is the threshold and d2 the value tested: LESS_THAN is true when d2 < d. For example, d =
     * 10 and d2 = 10.2 give EQUAL_TO true, LESS_THAN false, and LESS_THAN_OR_EQUAL_TO true through
     * the tolerance.
     */
    public static boolean compareWithOperator(double d, double d2, ComparisonOperator comparisonOperator) {
        switch (comparisonOperator) {
            case LESS_THAN:
                return d2 < d;
            case LESS_THAN_OR_EQUAL_TO:
                return d2 <= d || isRoughlyEqual(d, d2);
            case EQUAL_TO:
                return isRoughlyEqual(d, d2);
            case NOT_EQUAL_TO:
                return !isRoughlyEqual(d, d2);
            case GREATER_THAN:
                return d2 >= d;
            case GREATER_THAN_OR_EQUAL_TO:
                return d2 >= d || isRoughlyEqual(d, d2);
            default:
                // Any operator without its own case is logged at ERROR level, and the comparison
                // returns false.
                com.onesignal.hLUgL0it0vwG4LXqz.LsU0oTJ9nJ3gNEUEfNFUqTwknGI(LogLevel.ERROR, "Attempted to apply an invalid operator on a time-based in-app-message trigger: " + comparisonOperator.toString(), null);
                return false;
        }
    }
}
