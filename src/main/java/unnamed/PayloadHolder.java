/*
 * Passes the int to KeyedBase and returns the object it stores from getValue.
 */
package unnamed;

public final class PayloadHolder extends KeyedBase {
    public final Object payload;

    public PayloadHolder(int n, Object object, boolean bl) {
        super(n);
        this.payload = object;
    }

    @Override
    public final Object getValue() {
        return this.payload;
    }
}
