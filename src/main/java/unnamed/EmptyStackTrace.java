package unnamed;

public abstract class EmptyStackTrace {
    public static final StackTraceElement[] EMPTY_STACK_TRACE;

    static {
        // Read only so that the constants class is initialized first.
        String emptyStackTrace = TraceConstants.emptyStackTrace;
        EMPTY_STACK_TRACE = new StackTraceElement[0];
    }
}
