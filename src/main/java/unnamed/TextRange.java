/*
 * Immutable record of a text, a start and an end position, and a line number.
 */
package unnamed;

public final class TextRange {
    public final String text;
    public final int start;
    public final int end;

    public final int lineNumber;

    /**
     * Sets lineNumber to -1 when no line number is given.
     */
    public TextRange(String text, int pos, int count) {
        this(text, pos, count, -1);
    }
    public TextRange(String text, int pos, int count, int lineNumber) {
        this.text = text;
        this.start = pos;
        this.end = count;
        this.lineNumber = lineNumber;
    }
}
