/*
 * Reader contract for protobuf wire-format data. Scalar methods return one decoded value of a
 * field type. The List methods take a caller's list and return nothing. The group, message-list
 * and map-entry methods also take a ProtoReader and an ExtensionRegistry for nested values. Only
 * some methods declare IOException.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

public interface ProtoStreamReader {
    long readFixed64() throws IOException;

    void readGroupList(List list, ProtoReader protoReader, ExtensionRegistry extensionRegistry) throws IOException;

    int readFixed32() throws IOException;

    void readMessageList(List list, ProtoReader protoReader, ExtensionRegistry extensionRegistry) throws IOException;

    boolean readBool() throws IOException;

    /**
     * This and the other List methods that declare no IOException can only fail with unchecked
     * exceptions.
     */
    void readBytesList(List list);

    int readSInt32() throws IOException;

    /**
     * Returns the group as an untyped Object, so callers cast it to the type the ProtoReader
     * produces.
     */
    Object readGroup(ProtoReader protoReader, ExtensionRegistry extensionRegistry) throws IOException;

    void readStringList(List list);

    void readInt64List(List list);

    void readSFixed64List(List list);

    void readEnumList(List list);

    int readUInt32() throws IOException;

    void readDoubleList(List list);

    int readEnum() throws IOException;

    int readSFixed32() throws IOException;

    void readFloatList(List list) throws IOException;

    long readUInt64() throws IOException;

    ByteString readByteString() throws IOException;

    int readInt32() throws IOException;

    void readFixed32List(List list);

    void readBoolList(List list);

    String readString() throws IOException;

    void readSInt32List(List list);

    void readStringListNoUtf8(List list) throws IOException;

    void readUInt32List(List list);

    /**
     * readTagInt and readTag both return an int tag, but only readTagInt declares IOException.
     */
    int readTagInt() throws IOException;

    void readUInt64List(List list);

    String readStringNoUtf8() throws IOException;

    long readSInt64() throws IOException;

    long readSFixed64() throws IOException;

    void readSInt64List(List list) throws IOException;

    void readInt32List(List list);

    long readInt64() throws IOException;

    void readSFixed32List(List list);

    int readTag();

    double readDouble() throws IOException;

    float readFloat() throws IOException;

    /**
     * Like readGroup, it returns an untyped Object built with the given ProtoReader and
     * ExtensionRegistry.
     */
    Object readMapEntry(ProtoReader protoReader, ExtensionRegistry extensionRegistry) throws IOException;

    void readSInt32ListNoTag(List list);

    /**
     * Unlike readGroup and readMapEntry, it returns nothing and takes a ProtoWriter and a
     * PropertyBuilder in place of a ProtoReader.
     */
    void readNestedMessage(ProtoWriter protoWriter, PropertyBuilder propertyBuilder, ExtensionRegistry extensionRegistry) throws IOException;
}
