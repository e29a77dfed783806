/*
 * Four shared StateValue constants, one for each pairing of a null or AppComponentLocator.DEFAULT
 * first argument with false or true.
 */
package unnamed;

public abstract class StateConstants {
    public static final StateValue ABSENT_FALSE;
    public static final StateValue ABSENT_TRUE;
    public static final StateValue SOME_FALSE;
    public static final StateValue SOME_TRUE;

    static {
        ABSENT_FALSE = new StateValue(null, false);
        ABSENT_TRUE = new StateValue(null, true);
        AppComponentLocator locator = AppComponentLocator.DEFAULT;
        SOME_FALSE = new StateValue(locator, false);
        SOME_TRUE = new StateValue(locator, true);
    }
}
