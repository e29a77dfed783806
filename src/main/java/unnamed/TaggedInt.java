/*
 * Integer wrapper that hands its value to IntBase and implements Tagged.
 */
package unnamed;

public final class TaggedInt extends IntBase implements Tagged {
    public TaggedInt(int value) {
        super(value);
    }
}
