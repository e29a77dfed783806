/*
 * Protobuf message with two optional int32 fields, numbered 1 and 2. The parsing constructor reads
 * tags until the end of input. It records each present field in bitField0 and re-encodes any
 * unrecognized field into unknownFields. writeTo and getSerializedSize emit only the fields whose
 * bit is set, followed by the unknown bytes. The serialized size is computed once and cached, so
 * changing a field after the first size query leaves a stale size.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import java.io.IOException;

public final class DataMessage extends GeneratedMessageBase {
    public static final MessageParser PARSER = new MessageParser(24);

    public static final DataMessage DEFAULT_INSTANCE;

    static {
        // Shared empty instance: no presence bits are set and unknownFields is empty, so it
        // serializes to zero bytes.
        DEFAULT_INSTANCE = new DataMessage();
        DEFAULT_INSTANCE.firstValue = 0;
        DEFAULT_INSTANCE.secondValue = 0;
    }

    /**
     * Tri-state cache: -1 not yet checked, 1 initialized, 0 not initialized.
     */
    public byte memoizedIsInitialized = -1;
    /**
     * -1 until getSerializedSize first runs, then the cached byte count.
     */
    public int memoizedSerializedSize = -1;
    public final ByteString unknownFields;
    public int firstValue;
    public int secondValue;
    /**
     * Presence bits: bit value 1 marks firstValue and 2 marks secondValue; a field is written only
     * when its bit is set, even if its value is 0.
     */
    public int bitField0;

    /**
     * Copies only the builder's unknown fields; the field values and presence bits keep their
     * defaults here.
     */
    public DataMessage(AbstractMessageBuilder builder) {
        super(0);
        this.unknownFields = builder.unknownFields;
    }

    @Override
    public final void writeTo(CodedOutputStream output) {
        try {
            // Fills the size cache before writing; the returned value itself is not used.
            getSerializedSize();
            if (((bitField0) & 1) == 1) {
                output.writeInt32(1, firstValue);
            }
            if (((bitField0) & 2) == 2) {
                output.writeInt32(2, secondValue);
            }
            output.writeUnknownFields(unknownFields);
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        // There are no required fields to check, so the first call caches 1 and returns true.
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final MessageBuilder toBuilder() {
        // Unlike newBuilderForType, this builder starts with this message's contents via
        // mergeFrom.
        MessageBuilderImpl builder = new MessageBuilderImpl(0);
        builder.mergeFrom(this);
        return builder;
    }

    @Override
    public final int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (((bitField0) & 1) == 1) {
            // computeInt32Size counts the tag and the varint together. For example, firstValue 5
            // takes 1 tag byte plus 1 value byte, 2 in all, while a negative value is
            // sign-extended to 10 value bytes, 11 in all.
            size += CodedOutputStream
                     .computeInt32Size(1, firstValue);
        }
        if (((bitField0) & 2) == 2) {
            size += CodedOutputStream
                     .computeInt32Size(2, secondValue);
        }
        // Unknown fields are appended verbatim, so their byte length adds directly.
        size += unknownFields.size();
        memoizedSerializedSize = size;
        return size;
    }

    public DataMessage() {
        this.unknownFields = ByteString.EMPTY;
    }

    /**
     * Wire tags are (fieldNumber << 3) | wireType. Here 8 is field 1 as a varint and 16 is field 2
     * as a varint, while readTag returns 0 at the end of input.
     */
    public DataMessage(
            CodedInputStream input) {
        try {
            firstValue = 0;
            secondValue = 0;
            // Skipped fields are copied into this buffer so that writeTo can emit them unchanged
            // later.
            ByteArrayCollector unknownFieldsBytes = new ByteArrayCollector();
            CodedOutputStream unknownFieldsCodedOutput =
                CodedOutputStream.newInstance(
                    unknownFieldsBytes, 1);
            boolean done = false;
            try {
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 8: {
                            bitField0 |= 1;
                            firstValue = input.readInt32();
                            break;
                        }
                        case 16: {
                            bitField0 |= 2;
                            secondValue = input.readInt32();
                            break;
                        }
                        default: {
                            // skipField returns false on an end-group tag, which also ends this
                            // message.
                            if (!input.skipField(tag, unknownFieldsCodedOutput)) {
                                done = true;
                            }
                            break;
                        }
                    }
                }
            } catch (InvalidMessageException e) {
                // Attaches the partly parsed message so callers can see what was read before the
                // failure.
                e.unfinishedMessage = this;
                throw e;
            } catch (IOException e) {
                InvalidMessageException wrapped = new InvalidMessageException(e.getMessage());
                wrapped.unfinishedMessage = this;
                throw wrapped;
            } finally {
                // Runs whether parsing ends normally or by exception, so the bytes skipped so far
                // still reach unknownFields. A flush failure is ignored so that the assignment
                // below is still reached.
                try {
                    unknownFieldsCodedOutput.flush();
                } catch (IOException e) {
                } finally {
                    this.unknownFields = unknownFieldsBytes.toBytes();
                }
            }
        } catch (Throwable thrown) {
            // Rethrows unchecked, so this constructor declares no checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final MessageBuilder newBuilderForType() {
        return new MessageBuilderImpl(0);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original exception propagates unchanged.
        // The RuntimeException return type lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
