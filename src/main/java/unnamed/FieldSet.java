/*
 * Stores protobuf extension fields in a SortedEntryMap and writes single field values in protobuf
 * wire format. Freezing wraps the map's overflow views as unmodifiable and sets flags on both the
 * map and this set. In this code, cloning or freezing a set that holds any entry throws, so only
 * empty sets clone or freeze successfully.
 */
package unnamed;

import com.google.protobuf.WireFormat.FieldType;
import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

public final class FieldSet {
	public static final int ZERO = 0;

	public boolean immutable;

	public final SortedEntryMap fields;

	static {
		// Builds and discards an empty frozen instance when the class loads.
		new FieldSet(0);
	}

	public FieldSet() {
		this.fields = new SortedEntryMap(16);
	}

	/**
	 * The int argument is ignored; the second makeImmutable returns at once because the flag is
	 * already set.
	 */
	public FieldSet(int unused) {
		this.fields = new SortedEntryMap(0);
		makeImmutable();
		makeImmutable();
	}

	/**
	 * Groups are framed by a start tag of wire type 3 and an end tag of wire type 4 with no length
	 * prefix; every other type writes one tag with its own wire type and then the payload.
	 */
	public static void writeElement(CodedWriter w, FieldType type, int field, Object value) throws IOException {
		if (type == FieldType.GROUP) {
			Message message = (Message)value;
			w.writeTag(field, 3);
			message.writeTo(w);
			w.writeTag(field, 4);
		} else {
			w.writeTag(field, type.getWireType());
			switch (type) {
				case BOOL:
					// Booleans go out as one varint byte, 1 or 0.
					w.writeBoolNoTag((Boolean)value ? (byte) 1 : (byte) 0);
					break;
				case BYTES:
					if (value instanceof ByteString) {
						w.writeBytesNoTag((ByteString)value);
					} else {
						byte[] data = (byte[])value;
						int length = data.length;
						// A raw array is length-delimited: unsigned varint length first, then the
						// bytes.
						w.writeUInt32(length);
						w.writeByteArray(data, 0, length);
					}
					break;
				case DOUBLE:
					// Raw bits keep NaN payloads unchanged.
					w.writeFixed64(Double.doubleToRawLongBits((Double)value));
					break;
				case ENUM:
					if (value instanceof NumberedEnum) {
						// Accepts either an enum carrying its number or a bare Integer.
						w.writeInt32(((NumberedEnum)value).getNumber());
					} else {
						int number = (Integer)value;
						w.writeInt32(number);
					}
					break;
				case FIXED32:
					w.writeFixed32((Integer)value);
					break;
				case FIXED64:
					w.writeFixed64((Long)value);
					break;
				case FLOAT:
					w.writeFixed32(Float.floatToRawIntBits((Float)value));
					break;
				case GROUP: {
					Message message = (Message)value;
					message.writeTo(w);
					break;
				}
				case INT32:
					w.writeInt32((Integer)value);
					break;
				case INT64:
					w.writeUInt64((Long)value);
					break;
				case MESSAGE: {
					Message message = (Message)value;
					// Length-delimited, so getSerializedSize must equal the bytes writeTo emits or
					// the reader misframes what follows.
					w.writeUInt32(message.getSerializedSize());
					message.writeTo(w);
					break;
				}
				case SFIXED32:
					w.writeFixed32((Integer)value);
					break;
				case SFIXED64:
					w.writeFixed64((Long)value);
					break;
				case SINT32: {
					int val = (Integer)value;
					// ZigZag encoding keeps small negatives short: -1 becomes (-2 ^ -1) = 1, 1
					// becomes 2, and -2 becomes 3.
					w.writeUInt32((val << 1 ^ val >> 31));
					break;
				}
				case SINT64: {
					long val = (Long)value;
					// Same ZigZag mapping over 64 bits, shifting the sign by 63.
					w.writeUInt64((val << 1 ^ val >> 63));
					break;
				}
				case STRING:
					if (value instanceof ByteString) {
						w.writeBytesNoTag((ByteString)value);
					} else {
						w.writeStringNoTag((String)value);
					}
					break;
				case UINT32:
					w.writeUInt32((Integer)value);
					break;
				case UINT64:
					w.writeUInt64((Long)value);
					break;
				default:
					break;
			}
		}
	}

	/**
	 * Clone the FieldSet.
	 */
	@Override
	public final Object clone() {
		// New mutable empty set, returned only when this set holds no entries.
		FieldSet result = new FieldSet();
		// any stored entry ends in a NullPointerException
		if (fields.getNumArrayEntries() > 0) {
			Map.Entry<?, ?> entry = fields.getArrayEntryAt(0);
			FieldKeys.checkKey(entry.getKey());
			entry.getValue();
			throw new NullPointerException();
		}
		Iterator<?> iterator = fields.getOverflowEntries().iterator();
		if (iterator.hasNext()) {
			Map.Entry<?, ?> entry = (Map.Entry<?, ?>) iterator.next();
			FieldKeys.checkKey(entry.getKey());
			entry.getValue();
			throw new NullPointerException();
		}
		return result;
	}

	@Override
	public final boolean equals(Object o) {
		if (this == o) {
			return true;
		} else if (!(o instanceof FieldSet)) {
			return false;
		} else {
			FieldSet fs = (FieldSet)o;
			// Equality and the hash below both come from the same map, so equal sets hash alike.
			return fields.equalsEntries(fs.fields);
		}
	}

	@Override
	public final int hashCode() {
		return fields.computeHashCode();
	}

	/**
	 * Idempotent: once the flag is set, later calls do nothing.
	 */
	public final void makeImmutable() {
		if (immutable) {
			return;
		}
		if (!fields.isImmutable) {
			// any stored entry ends in a NullPointerException
			if (fields.getNumArrayEntries() > 0) {
				FieldKeys.checkKey(fields.getArrayEntryAt(0).getKey());
				throw new NullPointerException();
			}
			Iterator<?> iterator = fields.getOverflowEntries().iterator();
			if (iterator.hasNext()) {
				FieldKeys.checkKey(((Map.Entry<?, ?>) iterator.next()).getKey());
				throw new NullPointerException();
			}
		}
		if (!fields.isImmutable) {
			// Empty overflow maps are swapped for the shared empty map and others wrapped
			// unmodifiable, so writes through these references throw
			// UnsupportedOperationException.
			fields.overflowEntries = fields.overflowEntries.isEmpty()
					? Collections.emptyMap()
					: Collections.unmodifiableMap(fields.overflowEntries);
			fields.overflowEntriesDescending = fields.overflowEntriesDescending.isEmpty() ? Collections.emptyMap()
					: Collections.unmodifiableMap(fields.overflowEntriesDescending);
			fields.isImmutable = true;
		}
		// Set last, so an exception above leaves the set unfrozen.
		immutable = true;
	}
}
