/*
 * Server result whose status is always TIMEOUT, carrying no other data.
 */
package unnamed;

public final class TimeoutConfig implements ServerResult {
    public final ResultStatus status = ResultStatus.TIMEOUT;
}
