/*
 * Combines Ktor's byte read and write channel interfaces into one type, adding nothing.
 */
package unnamed;

import io.ktor.utils.io.ByteReadChannel;
import io.ktor.utils.io.ByteWriteChannel;

public interface CompositeListener extends ByteReadChannel, ByteWriteChannel {
}
