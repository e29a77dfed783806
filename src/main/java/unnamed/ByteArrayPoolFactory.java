package unnamed;

/**
 * Hands out 4096-byte buffers, with 128 passed to the pool constructor.
 */
public final class ByteArrayPoolFactory extends ObjectPool {
    public ByteArrayPoolFactory() {
        super(128);
    }

    @Override
    public final Object createItem() {
        return new byte[4096];
    }
}
