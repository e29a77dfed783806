/*
 * JSON scalar holding a non-null String, Number or Boolean, with conversions between these kinds
 * and an equality that compares numbers by value rather than by boxed type.
 */
package unnamed;

import java.util.Objects;

import java.io.Serializable;
import java.math.BigInteger;

import com.google.gson.internal.LazilyParsedNumber;

public final class JsonScalar extends JsonNode {
   
	public final Serializable value;

	public JsonScalar(String value) {
		Objects.requireNonNull(value);
		this.value = value;
	}

	public JsonScalar(Number value) {
		Objects.requireNonNull(value);
		this.value = value;
	}

	public JsonScalar(Boolean value) {
		Objects.requireNonNull(value);
		this.value = value;
	}

	public boolean asBoolean() {
		if (value instanceof Boolean) {
			return (Boolean) value;
		} else {
			// Anything other than a Boolean goes through its string form, so only the text "true"
			// (any case) gives true; a number gives false.
			return Boolean.parseBoolean(getAsString());
		}
	}

	@Override
	public float getAsFloat() {
		if (value instanceof Number) {
			return asNumber().floatValue();
		} else {
			return Float.parseFloat(getAsString());
		}
	}

	@Override
	public String getAsString() {
		if (value instanceof String) {
			return (String) value;
		} else if (value instanceof Number) {
			return asNumber().toString();
		} else if (value instanceof Boolean) {
			return ((Boolean) value).toString();
		}
		throw new AssertionError("Unexpected value type: " + value.getClass());
	}

	public Number asNumber() {
		if (value instanceof Number) {
			return (Number) value;
		} else if (value instanceof String) {
			// A string becomes a lazily parsed number, so malformed text fails only when a numeric
			// value is read from it.
			return new LazilyParsedNumber((String) value);
		} else {
			throw new UnsupportedOperationException("Primitive is neither a number nor a string");
		}
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null || getClass() != obj.getClass()) {
			return false;
		}
		JsonScalar otherPrimitive = (JsonScalar) obj;
		if (value == null) {
			return otherPrimitive.value == null;
		}

		// Integral types compare as longs, so Integer 5 equals Long 5; other number pairs compare
		// as doubles, with two NaNs counted equal. A string "5" and a number 5 fall to
		// Object.equals and differ.
		if (isIntegral(this) && isIntegral(otherPrimitive)) {
			return asNumber().longValue() == otherPrimitive.asNumber().longValue();
		}
		if (this.value instanceof Number && otherPrimitive.value instanceof Number) {
			double thisDouble = asNumber().doubleValue();
			double otherDouble = otherPrimitive.asNumber().doubleValue();
			return thisDouble == otherDouble || Double.isNaN(thisDouble) && Double.isNaN(otherDouble);
		}
		return value.equals(otherPrimitive.value);
	}

	public static boolean isIntegral(JsonScalar primitive) {
		if (primitive.value instanceof Number) {
			Number number = (Number) primitive.value;
			return number instanceof BigInteger || number instanceof Long || number instanceof Integer || number instanceof Short || number instanceof Byte;
		}
		return false;
	}

	@Override
	public int hashCode() {
		if (value == null) {
			return 31;
		}
		// Integral numbers hash their long value and other numbers their double bits, so Integer 5
		// and Long 5 hash alike.
		if (isIntegral(this)) {
			long value = asNumber().longValue();
			return (int) (value ^ (value >>> 32));
		}
		if (value instanceof Number) {
			long value = Double.doubleToLongBits(asNumber().doubleValue());
			return (int) (value ^ (value >>> 32));
		}
		return value.hashCode();
	}
}
