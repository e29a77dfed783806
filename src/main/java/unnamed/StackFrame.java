/*
 * Immutable value for one stack frame: program counter, symbol, file, offset and importance.
 * equals and hashCode cover all five fields; file may be null, while symbol is dereferenced
 * directly and so must be set.
 */
package unnamed;

public final class StackFrame extends Frame {
    public final long pc;
    public final String symbol;
    public final String file;
    public final long offset;
    public final int importance;

    public StackFrame(long pc2, String symbol2, String file2, long offset2, int importance2) {
        this.pc = pc2;
        this.symbol = symbol2;
        this.file = file2;
        this.offset = offset2;
        this.importance = importance2;
    }

    @Override
    public final String toString() {
        return "Frame{pc=" + this.pc + ", symbol=" + this.symbol + ", file=" + this.file + ", offset=" + this.offset + ", importance=" + this.importance + "}";
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Frame) {
            StackFrame that = (StackFrame) o;
            if (this.pc != that.pc || !this.symbol.equals(that.symbol)) {
                return false;
            }
            String str = this.file;
            if ((str != null ? str.equals(that.file) : that.file == null) && this.offset == that.offset && this.importance == that.importance) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long j = this.pc;
        // Each field is folded in by XOR and the result is multiplied by 1000003. Longs first
        // collapse to an int by XORing their high and low halves, so pc 0x100000001 contributes 1
        // ^ 1 = 0.
        int hashCode = ((((((((((int) (j ^ (j >>> 32))) ^ 1000003) * 1000003) ^ this.symbol.hashCode()) * 1000003) ^ (this.file != null ? this.file.hashCode() : 0)) * 1000003) ^ ((int) ((this.offset >>> 32) ^ this.offset))) * 1000003) ^ this.importance;
        return hashCode;
    }
}
