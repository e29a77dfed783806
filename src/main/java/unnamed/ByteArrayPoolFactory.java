/*
 * Ktor pool holding up to 128 reusable buffers, each new one created as a 4096-byte array.
 */
package unnamed;

import io.ktor.utils.io.pool.DefaultPool;

public final class ByteArrayPoolFactory extends DefaultPool {
    public ByteArrayPoolFactory() {
        super(128);
    }

    @Override
    public final Object produceInstance() {
        return new byte[4096];
    }
}
