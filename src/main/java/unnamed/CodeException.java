/*
 * Checked exception whose public code field ends up holding the constructor argument.
 */
package unnamed;

public final class CodeException extends Exception {
    public int code;

    public CodeException(int code) {
        super();
        this.code = -113;
        this.code = code;
    }
}
