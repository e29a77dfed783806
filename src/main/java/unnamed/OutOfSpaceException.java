/*
 * An IOException that wraps the IndexOutOfBoundsException thrown when writing past the end of a
 * fixed byte array.
 */
package unnamed;

import java.io.IOException;

public final class OutOfSpaceException extends IOException {
    public OutOfSpaceException(IndexOutOfBoundsException cause) {
        super("CodedOutputStream was writing to a flat byte array and ran out of space.", cause);
    }
}
