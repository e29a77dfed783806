/*
 * Immutable NicknameState value holding one character count, with value equality, so instances
 * with the same count compare equal.
 */
package unnamed;

public final class NicknameLengthState extends NicknameState {

    public final int charCount;

    public NicknameLengthState(final int charCount) {
        this.charCount = charCount;
    }

    @Override
    public String toString() {
        return "VisibleCharCounter(" +
                "charCount=" + charCount
                + ")";
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) return true;
        // The instanceof check also rejects null, so equals(null) returns false.
        if (!(other instanceof NicknameLengthState)) return false;
        final NicknameLengthState inst = (NicknameLengthState) other;
        if (!(this.charCount == inst.charCount)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // The count itself serves as the hash, matching equals, which compares only this field.
        return this.charCount;
    }

}
