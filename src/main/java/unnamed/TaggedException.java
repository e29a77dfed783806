/*
 * Unchecked exception carrying only an integer tag, with no message.
 */
package unnamed;

public final class TaggedException extends RuntimeException {
    public final int tag;

    public TaggedException(int i) {
        super();
        this.tag = i;
    }
}
