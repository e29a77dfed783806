/*
 * An immutable numerator and denominator pair, printed as "n/d" and stored as given, not reduced.
 */
package unnamed;

public final class Fraction {
    public final long numerator;
    public final long denominator;

    @Override
    public String toString() {
        return this.numerator + "/" + this.denominator;
    }

    public Fraction(long numerator, long denominator) {
        super();
        // A zero denominator becomes 0/1, so new Fraction(5, 0) prints "0/1".
        if (denominator == 0L) {
            this.numerator = 0L;
            this.denominator = 1L;
        } else {
            this.numerator = numerator;
            this.denominator = denominator;
        }

    }
}
