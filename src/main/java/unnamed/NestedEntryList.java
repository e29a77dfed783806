/*
 * Models a protobuf-style message with a repeated nested-message field 1 (entries) and a repeated
 * int32 field 5 (values), with parsing, size calculation and serialization. The stream constructor
 * reads tags in a loop, filling both lists and copying unrecognised fields into unknownFields,
 * then freezes the lists. getSerializedSize() computes and caches the total size and the packed
 * byte length of values. writeTo() depends on that cached length, so it calls getSerializedSize()
 * first. The cached sizes assume the lists do not change after the first size call.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class NestedEntryList extends GeneratedMessageBase {

    /**
     * Shared empty message whose two lists are set to immutable empty lists in the static block
     * below.
     */
    public static final NestedEntryList DEFAULT_INSTANCE;
    public static final MessageParser PARSER = new MessageParser(27);

    static {
        NestedEntryList list = new NestedEntryList();
        DEFAULT_INSTANCE = list;
        list.entries = Collections.emptyList();
        list.values = Collections.emptyList();
    }

    /**
     * After stream parsing, either field is the shared empty list or an unmodifiable wrapper
     * around the parsed list.
     */
    public List entries;
    public List values;

    // Byte length of the packed values, cached by getSerializedSize() for writeTo()
    public int packedSizeMemo;
    /**
     * Tri-state cache: -1 not yet checked, 1 initialized, 0 not initialized.
     */
    public byte memoizedIsInitialized;

    /**
     * -1 means not computed yet; once set, getSerializedSize() returns it without recounting.
     */
    public int memoizedSerializedSize;

    public final ByteString unknownFields;

    public NestedEntryList() {
        this.packedSizeMemo = -1;
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = ByteString.EMPTY;
    }

    public NestedEntryList( BuilderSource builder ) {
        super( 0 );
        this.packedSizeMemo = -1;
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = builder.unknownFields;
    }

    @Override
    public final void writeTo( CodedOutputStream output ) throws IOException {
        // Fills packedSizeMemo, which is still -1 on a fresh instance; without this call the
        // length prefix below would be written from a stale or unset value.
        getSerializedSize();

        for ( int i = 0; i < this.entries.size(); i++ ) {
            output.writeMessage( 1, (MessageBuilder) this.entries.get( i ) );
        }
        if ( this.values.size() > 0 ) {
            // 42 is (5 << 3) | 2, field 5 with the length-delimited wire type, so all values go
            // out as one packed run.
            output.writeUInt32NoTag( 42 );
            output.writeUInt32NoTag( this.packedSizeMemo );
        }
        // Values are written as bare varints with no per-value tag; the length prefix above covers
        // them all.
        for ( int i = 0; i < this.values.size(); i++ ) {
            output.writeInt32NoTag( ( (Integer) this.values.get( i ) ).intValue() );
        }

        output.writeUnknownFields( this.unknownFields );
    }

    @Override
    public final boolean isInitialized() {
        byte initialized = this.memoizedIsInitialized;
        if ( initialized == 1 ) {
            return true;
        }
        if ( initialized == 0 ) {
            return false;
        }
        // No required fields are checked, so the first call caches true.
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final AbstractPlan newBuilder() {
        NestedEntryListBuilder result = new NestedEntryListBuilder();
        result.mergeFrom( this );
        return result;
    }

    @Override
    public final int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if ( size != -1 ) {
            return size;
        }
        size = 0;

        // Each entry costs its tag, its length prefix and its body, all counted by
        // computeMessageSize.
        for ( int index = 0; index < this.entries.size(); index++ ) {
            size += CodedOutputStream.computeMessageSize( 1, (MessageBuilder) this.entries.get( index ) );
        }
        int index = 0;
        int dataSize = 0;
        // Example: values [1, 300] give dataSize 1 + 2 = 3, then the block below adds 1 tag byte
        // and 1 length byte, so field 5 costs 5 bytes.
        while ( index < this.values.size() ) {
            dataSize += CodedOutputStream.computeInt32SizeNoTag( ( (Integer) this.values.get( index ) ).intValue() );
            index++;
        }
        size += dataSize;
        if ( !this.values.isEmpty() ) {
            // one tag byte plus the length prefix of the packed values
            size = ( size + 1 ) + CodedOutputStream.computeInt32SizeNoTag( dataSize );
        }
        // Stored even when values is empty (0), because writeTo() reads it only when values is
        // non-empty.
        this.packedSizeMemo = dataSize;
        size = size + this.unknownFields.size();
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public final AbstractPlan newBuilderForType() {
        return new NestedEntryListBuilder();
    }

    public NestedEntryList( CodedInputStream input, ExtensionLookup registry ) throws InvalidMessageException {
        super();

        this.packedSizeMemo = -1;
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;

        this.entries = Collections.emptyList();
        this.values = Collections.emptyList();

        // Unrecognised fields are re-encoded through cOut into this collector and become
        // unknownFields in the finally block.
        ByteArrayCollector byteArrayCollector = new ByteArrayCollector();
        CodedOutputStream cOut = CodedOutputStream.newInstance( byteArrayCollector, 1 );

        boolean done = false;
        // Bit 1 marks entries and bit 2 marks values as replaced by a mutable ArrayList, so the
        // shared immutable empty list is never added to.
        int mutableBits = 0;
        try {
            while ( !done ) {
                try {
                    int tag = input.readTag();
                    if ( tag != 0 ) {
                        // 10 is (1 << 3) | 2, field 1 as a length-delimited nested message.
                        if ( tag == 10 ) {
                            // field 1: nested message
                            if ( ( mutableBits & 1 ) != 1 ) {
                                this.entries = new ArrayList<>();
                                mutableBits |= 1;
                            }
                            this.entries.add( input.readMessage( NestedEntry.PARSER, registry ) );

                        } else if ( tag == 40 ) {
                            // field 5: single value
                            if ( ( mutableBits & 2 ) != 2 ) {
                                this.values = new ArrayList<>();
                                mutableBits |= 2;
                            }
                            // Unpacked form: one varint per tag 40, appended to the same list the
                            // packed form uses.
                            this.values.add( Integer.valueOf( input.readInt32() ) );

                        } else if ( tag == 42 ) {
                            // field 5: packed values
                            tag = input.pushLimit( input.readInt32() );
                            // From here tag holds the previous limit returned by pushLimit, which
                            // popLimit restores below.
                            if ( ( mutableBits & 2 ) != 2 ) {
                                // An empty packed run allocates no list and leaves values
                                // unchanged.
                                if ( input.bytesUntilLimit() > 0 ) {
                                    this.values = new ArrayList<>();
                                    mutableBits |= 2;
                                }
                            }
                            while ( input.bytesUntilLimit() > 0 ) {
                                this.values.add( Integer.valueOf( input.readInt32() ) );
                            }
                            input.popLimit( tag );

                        } else if ( !input.skipField( tag, cOut ) ) {
                            // skipField returns false on an end-group tag, which ends this
                            // message.
                            done = true;
                        }
                        continue;
                    }
                    // readTag returns 0 at end of input.
                    done = true;
                } catch ( InvalidMessageException e ) {
                    // The partly filled message travels with the exception so callers can inspect
                    // what was read.
                    e.unfinishedMessage = this;
                    throw e;
                } catch ( IOException e ) {
                    InvalidMessageException ex = new InvalidMessageException( e.getMessage() );
                    ex.unfinishedMessage = this;
                    throw ex;
                }
            }
        } finally {
            // Runs on failure too, so even the unfinished message exposes read-only lists.
            if ( ( mutableBits & 1 ) == 1 ) {
                this.entries = Collections.unmodifiableList( this.entries );
            }
            if ( ( mutableBits & 2 ) == 2 ) {
                this.values = Collections.unmodifiableList( this.values );
            }

            try {
                // Pushes any buffered unknown-field bytes into the collector; a flush error is
                // ignored and the collected bytes are still used.
                cOut.flush();
            } catch ( IOException e ) {
            } finally {
                this.unknownFields = byteArrayCollector.build();
            }
        }
    }
}
