/*
 * Exposes one of five float fields of a ViewState as a named float property, with the field chosen
 * by the index passed at construction. Reads go through get, which returns the boxed value from
 * getFloatValue; writes go through setValue, which casts the target to ViewState and calls
 * setFloatValue. Index 0 maps to valueA, and indexes 1 to 3 map to valueB through valueD, while
 * any other index, negative or above 3, falls to valueE.
 */
package unnamed;

public final class FloatSpec extends FloatProperty
{
    public final int index;
    
    @Override
    public final Object get(final Object o) {
        // Every branch makes the same call, so the index is checked only inside getFloatValue; the
        // cast throws ClassCastException if o is not a ViewState.
        switch (this.index) {
            default: {
                return getFloatValue((ViewState)o);
            }
            case 3: {
                return getFloatValue((ViewState)o);
            }
            case 2: {
                return getFloatValue((ViewState)o);
            }
            case 1: {
                return getFloatValue((ViewState)o);
            }
            case 0: {
                return getFloatValue((ViewState)o);
            }
        }
    }
    
    public final Float getFloatValue(final ViewState viewState) {
        switch (this.index) {
            default: {
                return viewState.valueE;
            }
            case 3: {
                return viewState.valueD;
            }
            case 2: {
                return viewState.valueC;
            }
            case 1: {
                return viewState.valueB;
            }
            case 0: {
                return viewState.valueA;
            }
        }
    }
    
    public final void setFloatValue(final ViewState viewState, final float value) {
        switch (this.index) {
            default: {
                viewState.valueE = value;
                break;
            }
            case 3: {
                viewState.valueD = value;
                break;
            }
            case 2: {
                viewState.valueC = value;
                break;
            }
            case 1: {
                viewState.valueB = value;
                break;
            }
            case 0: {
                // Index 0 is the only case that writes through the setter setValueA instead of
                // assigning the field directly.
                viewState.setValueA(value);
                break;
            }
        }
    }
    
    @Override
    public final void setValue(final float n, final Object o) {
        switch (this.index) {
            default: {
                this.setFloatValue((ViewState)o, n);
                return;
            }
            case 3: {
                this.setFloatValue((ViewState)o, n);
                return;
            }
            case 2: {
                this.setFloatValue((ViewState)o, n);
                return;
            }
            case 1: {
                this.setFloatValue((ViewState)o, n);
                return;
            }
            case 0: {
                this.setFloatValue((ViewState)o, n);
                return;
            }
        }
    }
    
    public FloatSpec(final String s, final int index) {
        // Passes the name and 0 to the parent constructor; for example, new FloatSpec(name, 2)
        // reads and writes valueC.
        super(s, 0);
        this.index = index;
    }
}
