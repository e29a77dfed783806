/*
 * Immutable value holding one start timestamp, where equality, hashing and the string form all
 * depend only on startTime, so two instances with the same time are interchangeable as map keys or
 * set members.
 */
package unnamed;

public final class BetInfo {
    public final long startTime;

    public BetInfo(long startTime) {
        this.startTime = startTime;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BetInfo)) {
            return false;
        }
        BetInfo betInfo = (BetInfo) obj;
        return this.startTime == betInfo.startTime;
    }

    @Override
    public final int hashCode() {
        long startTime = this.startTime;
        // Folds the 64-bit time into 32 bits by XORing its high half onto its low half, so times
        // differing only in the upper bits still hash apart.
        return (int) (startTime ^ (startTime >>> 32));
    }

    @Override
    public final String toString() {
        return "BetInfo(startTime=" + this.startTime + ')';
    }
}
