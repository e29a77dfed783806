/*
 * Checked exception whose message is always "Expecting }" and whose cause is always null.
 */
package unnamed;

public final class ExpectedBraceException extends Exception {
    public ExpectedBraceException() {
        super("Expecting }");
    }

    @Override
    public final Throwable getCause() {
        return null;
    }
}
