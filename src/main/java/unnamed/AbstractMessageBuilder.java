/*
 * Builds a message by editing a working instance made from a default instance, with merging,
 * freezing and initialization checks done by SchemaRegistry's schema for the message class.
 * getImmutableInstance freezes the working instance and sets isMutable; ensureMutable, when that
 * flag is set, swaps in a fresh copy and clears the flag.
 */
package unnamed;

public abstract class AbstractMessageBuilder extends AbstractPlan {
    public final MessageInstance defaultInstance;
    public MessageInstance instance;
    public boolean isMutable;

    /**
     * Merges source's fields into target with the schema looked up for target's class.
     */
    public static void copyInstance(MessageInstance target, MessageInstance source) {
        SchemaRegistry.INSTANCE.getClass();
        SchemaRegistry.INSTANCE.schemaFor(target.getClass()).mergeFrom(target, source);
    }

    public final MessageInstance getImmutableInstance() {
        if (this.isMutable) {
            return this.instance;
        }
        MessageInstance message = this.instance;
        message.getClass();
        SchemaRegistry.INSTANCE.getClass();
        SchemaRegistry.INSTANCE.schemaFor(message.getClass()).makeImmutable(message);
        // Marks the instance as frozen, so a later call returns it directly and ensureMutable
        // knows it must copy first.
        this.isMutable = true;
        return this.instance;
    }

    @Override
    public final Object clone() {
        MessageInstance message = this.defaultInstance;
        message.getClass();
        // The copy starts from a new builder of the default instance, and the frozen current
        // message is merged into that builder's working instance.
        AbstractMessageBuilder abstractMessageBuilder = (AbstractMessageBuilder) message.dynamicMethod(MessageMethod.NEW_BUILDER);
        MessageInstance immutableInstance = getImmutableInstance();
        abstractMessageBuilder.ensureMutable();
        copyInstance(abstractMessageBuilder.instance, immutableInstance);
        return abstractMessageBuilder;
    }

    public final void ensureMutable() {
        if (this.isMutable) {
            MessageInstance message = (MessageInstance) this.instance.dynamicMethod(MessageMethod.NEW_MUTABLE_INSTANCE);
            copyInstance(message, this.instance);
            this.instance = message;
            this.isMutable = false;
        }
    }

    public final MessageInstance checkInitialized() {
        MessageInstance immutableInstance = getImmutableInstance();
        immutableInstance.getClass();
        // The memoized byte is 1 for known initialized and 0 for known not; any other value runs
        // the schema check and stores the outcome, passing the instance if initialized and null if
        // not.
        byte byteValue = ((Byte) immutableInstance.dynamicMethod(MessageMethod.GET_MEMOIZED_IS_INITIALIZED)).byteValue();
        boolean z = true;
        if (byteValue != 1) {
            if (byteValue == 0) {
                z = false;
            } else {
                SchemaRegistry.INSTANCE.getClass();
                boolean initialized = SchemaRegistry.INSTANCE.schemaFor(immutableInstance.getClass()).isInitialized(immutableInstance);
                immutableInstance.dynamicMethod(MessageMethod.SET_MEMOIZED_IS_INITIALIZED, initialized ? immutableInstance : null);
                z = initialized;
            }
        }
        if (z) {
            return immutableInstance;
        }
        throw new HttpErrorException();
    }

    public AbstractMessageBuilder(MessageInstance message) {
        this.defaultInstance = message;
        this.instance = (MessageInstance) message.dynamicMethod(MessageMethod.NEW_MUTABLE_INSTANCE);
        this.isMutable = false;
    }
}
