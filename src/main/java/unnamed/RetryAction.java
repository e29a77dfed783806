/*
 * An Action with no state: every RetryAction equals every other, all share one hash taken from the
 * class name, and each prints as Retry.
 */
package unnamed;

public final class RetryAction extends Action {
    @Override
    public boolean equals(Object obj) {
        return this == obj || obj != null && this.getClass() == obj.getClass();
    }

    @Override
    public int hashCode() {
        return RetryAction.class.getName().hashCode();
    }

    @Override
    public String toString() {
        return "Retry";
    }
}
