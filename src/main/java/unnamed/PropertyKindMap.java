/*
 * Lookup table mapping PropertyAggregation ordinals to case numbers 1 to 5, filled in a static
 * block at class load for a switch over that enum.
 */
package unnamed;

public abstract class PropertyKindMap {
    // Maps PropertyAggregation ordinals to switch case numbers
    public static final int[] $SwitchMap$unnamed$PropertyAggregation = new int[PropertyAggregation.values().length];

    static {
        // Each entry sits in its own try block, so a constant missing at run time throws
        // NoSuchFieldError only for its own slot and leaves it 0 while the others are still set.
        // Ordinals not listed here also stay 0.
        try {
            $SwitchMap$unnamed$PropertyAggregation[PropertyAggregation.NOT_FOUND.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$PropertyAggregation[PropertyAggregation.AS_COMPLEX_PROPERTY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$PropertyAggregation[PropertyAggregation.AS_COMPLEX_PROPERTY_COLLECTION.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$PropertyAggregation[PropertyAggregation.AS_BASIC_PROPERTY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$PropertyAggregation[PropertyAggregation.AS_BASIC_PROPERTY_COLLECTION.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
    }

}
