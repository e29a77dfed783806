/*
 * Reads the elements of a structure by descriptor and element index, with one method per primitive
 * type plus strings, inline values, and serializable or nullable serializable values.
 * beginDecoding supplies a CompositeDecoder. endStructure, given the same descriptor, marks the
 * end of that structure, and close takes no descriptor.
 */
package unnamed;
import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;

import kotlinx.serialization.KSerializer;

public interface ValueReader {

    long decodeLongElement(SerialDescriptor serialDescriptor, int i);

    /**
     * The trailing Object argument is a previous value for that element, passed alongside the
     * deserializer.
     */
    Object decodeNullableSerializableElement(SerialDescriptor serialDescriptor, int i, DeserializationStrategy elementDeserializer, Object obj);

    short decodeShortElement(SerialDescriptor serialDescriptor, int i);

    Object decodeSerializableElement(SerialDescriptor serialDescriptor, int i, KSerializer typeSerializer, Object obj);

    char decodeCharElement(SerialDescriptor serialDescriptor, int i);

    /**
     * Returns a Decoder for a single inline element rather than a decoded value.
     */
    Decoder decodeInlineElement(SerialDescriptor serialDescriptor, int i);

    float decodeFloatElement(SerialDescriptor serialDescriptor, int i);

    void endStructure(SerialDescriptor serialDescriptor);

    double decodeDoubleElement(SerialDescriptor serialDescriptor, int i);

    /**
     * Gives a collection's element count for the descriptor.
     */
    int decodeCollectionSize(SerialDescriptor serialDescriptor);

    int decodeIntElement(SerialDescriptor serialDescriptor, int i);

    String decodeStringElement(SerialDescriptor serialDescriptor, int i);

    /**
     * Takes no descriptor, unlike every element method here.
     */
    CompositeDecoder beginDecoding();

    boolean decodeBooleanElement(SerialDescriptor serialDescriptor, int i);

    byte decodeByteElement(SerialDescriptor serialDescriptor, int i);

    void close();
}
