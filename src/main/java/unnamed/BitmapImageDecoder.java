/*
 * Decodes images into pooled bitmap resources, in one of two modes fixed by the constructor. Mode
 * 0, from the no-argument constructor, decodes an ImageDecoder.Source through a HeaderListener
 * that is given the requested width, height and options. Mode 1, from the callback constructor,
 * wraps a bitmap already held by a DecodedImage source. In both modes handles answers true, so the
 * choice of decoder rests on the mode and not on the source.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.util.Log;

import java.io.IOException;
import com.bumptech.glide.load.Options;

public final class BitmapImageDecoder implements ResourceDecoder {
    public final BitmapCallback bitmapPool;
    public final int mode;

    @Override
    public final Resource decode(Object source, int width, int height, Options options) throws IOException {
        // Any mode other than 0 takes the already-decoded path. There the source must be a
        // DecodedImage that is also a BitmapState, or a cast throws ClassCastException.
        switch (this.mode) {
            case 0:
                return decodeBitmapFromSource((ImageDecoder.Source) source, width, height, options);
            default:
                DecodedImage decodedImage = (DecodedImage) source;
                return BitmapResource.obtain(((BitmapState) decodedImage).getBitmap(), this.bitmapPool);
        }
    }

    @Override
    public final boolean handles(Object source, Options options) {
        switch (this.mode) {
            case 0:
                Preconditions.checkNotNull(source);
                return true;
            default:
                // The cast still throws ClassCastException for a source that is not a
                // DecodedImage, so a wrong type fails here instead of answering true.
                DecodedImage decodedImage = (DecodedImage) source;
                return true;
        }
    }

    public BitmapImageDecoder(BitmapCallback bitmapCallback) {
        this.mode = 1;
        this.bitmapPool = bitmapCallback;
    }

    public BitmapImageDecoder() {
        this.mode = 0;
        this.bitmapPool = new DispatcherSet();
    }

    public final BitmapResource decodeBitmapFromSource(ImageDecoder.Source source, int outWidth, int outHeight, Options options) throws IOException {
        // The listener gets the image header before pixels are decoded, which is where the
        // requested size and options can be applied.
        HeaderListener headerListener = new HeaderListener(outWidth, outHeight, options);
        Bitmap decodeBitmap = ImageDecoder.decodeBitmap(source, headerListener);
        // Level 2 is Log.VERBOSE, so the size reads run only when verbose logging is enabled for
        // this tag.
        if (Log.isLoggable("BitmapImageDecoder", 2)) {
            decodeBitmap.getWidth();
            decodeBitmap.getHeight();
        }
        return new BitmapResource(decodeBitmap, this.bitmapPool);
    }
}
