package unnamed;

/**
 * Resolves an int number to an EnumValue; the number is the only key.
 */
public interface EnumLookup {
    EnumValue forNumber(int i);
}
