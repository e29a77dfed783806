/*
 * Base for serializable messages: subclasses compute their size and write themselves to a protobuf
 * CodedOutputStream.
 */
package unnamed;

import com.google.protobuf.CodedOutputStream;
import java.io.IOException;

public abstract class MessageBase {

    protected int memoizedHashCode = 0;

    public final int getSerializedSize(ProtoReader reader) {
        GeneratedMessageBase thiz = (GeneratedMessageBase) this;
        int i = thiz.memoizedSerializedSize;
        // -1 means not yet computed. Any other value is returned without asking the reader, and
        // the first computed size is cached.
        if (i != -1) {
            return i;
        }
        int size = reader.serializedSizeOf(this);
        thiz.memoizedSerializedSize = size;
        return size;
    }

    public abstract int computeSerializedSize();

    public abstract void writeTo(CodedOutputStream codedOutputStream) throws IOException;
}
