/*
 * Immutable pair of candle ids, the first preceding one and the last subsequent one, with value
 * equality and a readable string form.
 */
package unnamed;

public final class CandlesBoundaries {
    public final long firstPrecedingCandleId;
    public final long lastSubsequentCandleId;

    public CandlesBoundaries(long firstPrecedingCandleId, long lastSubsequentCandleId) {
        this.firstPrecedingCandleId = firstPrecedingCandleId;
        this.lastSubsequentCandleId = lastSubsequentCandleId;
    }

    @Override
    public String toString() {
        return StringBuilders.appendAndBuild(new StringBuilder("CandlesBoundaries(firstPrecedingCandleId=")
                .append(firstPrecedingCandleId).append(", lastSubsequentCandleId="), lastSubsequentCandleId, ")");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CandlesBoundaries)) return false;
        CandlesBoundaries that = (CandlesBoundaries) o;
        return firstPrecedingCandleId == that.firstPrecedingCandleId &&
                lastSubsequentCandleId == that.lastSubsequentCandleId;
    }

    @Override
    public int hashCode() {
        // Each long is folded into an int by XOR-ing its high and low 32 bits, as Long.hashCode
        // does, and the two results are combined with the usual 31 multiplier, so equal pairs hash
        // alike.
        int result = (int) (firstPrecedingCandleId ^ (firstPrecedingCandleId >>> 32));
        result = 31 * result + (int) (lastSubsequentCandleId ^ (lastSubsequentCandleId >>> 32));
        return result;
    }
}
