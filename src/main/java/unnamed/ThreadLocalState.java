/*
 * Abstract holder of one static constant, defaultIndex, fixed at zero.
 */
package unnamed;

public abstract class ThreadLocalState {

    public static final int defaultIndex;

    static {
        defaultIndex = 0;
        new ThreadLocal<>();
    }

}
