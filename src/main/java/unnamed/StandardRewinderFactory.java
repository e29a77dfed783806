/*
 * Builds a Rewinder around an input object and reports the matching data class, both chosen by the
 * int type fixed in the constructor. build and getDataClass switch on the same type, so one
 * instance always takes the same branch in both.
 */
package unnamed;

import android.os.ParcelFileDescriptor;

import java.nio.ByteBuffer;

// type 0: any object, 1: ParcelFileDescriptor, otherwise ByteBuffer
public final class StandardRewinderFactory implements RewinderFactory {
    public final int type;

    public StandardRewinderFactory(int i) {
        this.type = i;
    }

    @Override
    public final Rewinder build(Object obj) {
        switch (this.type) {
            case 0:
                return new com.bumptech.glide.load.data.BfFwtwZHT3luCnJBF85iVAqvAtoin(obj);
            case 1:
                // The cast throws ClassCastException when obj is not a ParcelFileDescriptor.
                ParcelFileDescriptor fileDescriptor = (ParcelFileDescriptor) obj;
                return new com.bumptech.glide.load.data.BfFwtwZHT3luCnJBF85iVAqvAtoin(fileDescriptor);
            // Any type other than 0 or 1, negative values included, takes the ByteBuffer branch,
            // and the cast fails unless obj is a ByteBuffer.
            default:
                return new StateHolder2((ByteBuffer) obj, 18);
        }
    }

    @Override
    public final Class getDataClass() {
        switch (this.type) {
            case 0:
                // Type 0 reports no data class, so getDataClass throws even though build accepts
                // any object for that type.
                throw new UnsupportedOperationException("Not implemented");
            case 1:
                return ParcelFileDescriptor.class;
            default:
                return ByteBuffer.class;
        }
    }
}
