/*
 * Named value holding a name and an ordinal flag, rendered through DescriptorRenderer when it
 * accepts a dispatcher.
 */
package unnamed;

public abstract class NamedEnumBase implements Named {
    public int ordinalValue;
    public final String name;

    public NamedEnumBase(String name, int ordinal) {
        this.ordinalValue = ordinal;
        this.name = name;
    }

    // Any variant other than 1 becomes 0; the last argument is not used
    public NamedEnumBase(String name, int ordinal, int extra) {
        this(name, ordinal == 1 ? 1 : 0);
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final String accept(FunctionDescriptor2 dispatcher) {
        // Both branches make the same call, so the result does not depend on ordinalValue.
        switch (this.ordinalValue) {
            case 0: {
                return DescriptorRenderer.render(this, dispatcher);
            }
            default: {
                return DescriptorRenderer.render(this, dispatcher);
            }
        }
    }
}
