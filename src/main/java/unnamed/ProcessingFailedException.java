package unnamed;

/**
 * Each constructor passes its message and cause to BaseException unchanged.
 */
public final class ProcessingFailedException extends BaseException {
    public ProcessingFailedException(final String s) {
        super(s);
    }

    public ProcessingFailedException(final String s, final Exception ex) {
        super(s, ex);
    }

    public ProcessingFailedException(final Exception ex) {
        super(ex);
    }
}
