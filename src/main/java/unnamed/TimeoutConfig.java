package unnamed;

/**
 * A result whose status is always TIMEOUT.
 */
public final class TimeoutConfig implements Result3 {
    public final ResultStatus status = ResultStatus.TIMEOUT;
}
