/*
 * A Function0 that returns the holder's value each time it is invoked, so it reads the field at
 * call time rather than at construction.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LongSupplier extends Lambda implements Function0 {
    public final int variant;
    private final LongHolder source;

    public LongSupplier( LongHolder value, int variant ) {
        super( 0 );
        this.variant = variant;
        source = value;
    }

    @Override
    public final Object invoke() {
        // Both branches read the same holder the same way, so variant does not change the result.
        switch ( variant ) {
            case 0:
                return obtain( source );
            default:
                return obtain( source );
        }
    }

    private Long obtain( LongHolder source ) {
        return source.value;
    }
}
