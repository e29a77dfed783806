/*
 * Wraps one boolean flag as an immutable value whose equality, hash and text form all come from
 * that flag alone.
 */
package unnamed;

public final class ExperimentBooleanResult
{
    public final boolean isB;

    public ExperimentBooleanResult(final boolean isB) {
        this.isB = isB;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o)
            return true;
        if (!(o instanceof ExperimentBooleanResult))
            return false;
        final ExperimentBooleanResult experimentBooleanResult = (ExperimentBooleanResult) o;
        return this.isB == experimentBooleanResult.isB;
    }

    @Override
    public final int hashCode() {
        // The hash is 1 when isB is true and 0 when it is false, so equal values always hash
        // alike.
        final int n = this.isB ? 1 : 0;
        return n != 0 ? 1 : n;
    }

    @Override
    public final String toString() {
        return "ExperimentBooleanResult(isB=" + this.isB + ")";
    }
}
