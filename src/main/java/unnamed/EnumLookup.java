package unnamed;

import com.google.protobuf.Internal.EnumLite;

/**
 * Resolves an int number to an EnumLite; the number is the only key.
 */
public interface EnumLookup {
    EnumLite forNumber(int i);
}
