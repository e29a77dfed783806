package unnamed;

/**
 * Each constructor passes its message and cause to BaseException unchanged.
 */
public final class ProcessingException extends BaseException {
    public ProcessingException(final String s) {
        super(s);
    }

    public ProcessingException(final String s, final Exception ex) {
        super(s, ex);
    }

    public ProcessingException(final Exception ex) {
        super(ex);
    }
}
