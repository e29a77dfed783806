/*
 * A ViewFinder subclass whose only own behavior is printing as SUCCESS.
 */
package unnamed;

public final class Success extends ViewFinder {
    @Override
    public final String toString() {
        return "SUCCESS";
    }
}
