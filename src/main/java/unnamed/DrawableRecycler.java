/*
 * Wraps a drawable for recycling, reporting its class, preparing its bitmap for drawing, releasing
 * its resources and estimating its memory size. Kind 0 handles a plain drawable. Other kinds cast
 * it to RecycledDrawable and work through that drawable's DrawableState and its cached
 * BitmapState.
 */
package unnamed;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public final class DrawableRecycler extends DrawableRecyclerBase {
    // 0: any drawable; otherwise the drawable is a RecycledDrawable
    public final int kind;

    @Override
    public final Class getDrawableClass() {
        return switch (kind) {
            case 0 -> drawable.getClass();
            default -> RecycledDrawable.class;
        };
    }

    @Override
    public final void prepareToDraw2() {
        switch (kind) {
            // Only kind 1 casts directly. Kind 0 and any other value use the type checks below,
            // and a drawable of neither type is left alone.
            case 1 -> {
                ((RecycledDrawable) drawable).state.drawableState.bitmap.prepareToDraw();
            }
            default -> {
                if (drawable instanceof BitmapDrawable) {
                    ((BitmapDrawable) drawable).getBitmap().prepareToDraw();
                } else if (drawable instanceof RecycledDrawable) {
                    ((RecycledDrawable) drawable).state.drawableState.bitmap.prepareToDraw();
                }
            }
        }
    }

    @Override
    public final void recycle() {
        switch (kind) {
            // A plain drawable holds no pooled resources here, so recycling it does nothing.
            case 0 -> {
            }
            default -> {
                RecycledDrawable recycledDrawable = (RecycledDrawable) drawable;
                recycledDrawable.stop();
                recycledDrawable.isRecycled = true;
                DrawableState drawableState = recycledDrawable.state.drawableState;
                // Each pooled object goes back to its own pool and its field is then set to null,
                // so a later recycle call skips the release.
                drawableState.cache.clear();
                if (drawableState.bitmap != null) {
                    drawableState.bitmapPool.release(drawableState.bitmap);
                    drawableState.bitmap = null;
                }
                drawableState.loaded = false;
                if (drawableState.primaryRef != null) {
                    drawableState.resourcePool.release(drawableState.primaryRef);
                    drawableState.primaryRef = null;
                }
                if (drawableState.secondaryRef != null) {
                    drawableState.resourcePool.release(drawableState.secondaryRef);
                    drawableState.secondaryRef = null;
                }
                if (drawableState.tertiaryRef != null) {
                    drawableState.resourcePool.release(drawableState.tertiaryRef);
                    drawableState.tertiaryRef = null;
                }
                // The cached state is cast to BitmapState without a check, so for these kinds it
                // must be one.
                BitmapState bitmapState = (BitmapState) drawableState.cachedState;
                bitmapState.bitmapRef = null;
                // Each array is recycled only when the decoder has a source to take it back.
                // Otherwise the reference is kept.
                if (bitmapState.sourceBytes != null
                    && bitmapState.decoder.source != null) {
                    bitmapState.decoder.source.recycle(bitmapState.sourceBytes);
                }
                if (bitmapState.sizes != null
                    && bitmapState.decoder.source != null) {
                    bitmapState.decoder.source.recycle(bitmapState.sizes);
                }
                if (bitmapState.bitmap != null) {
                    bitmapState.decoder.callback.release(bitmapState.bitmap);
                }
                bitmapState.bitmap = null;
                bitmapState.buffer = null;
                bitmapState.extraRef = null;
                if (bitmapState.encodedBytes != null) {
                    if (bitmapState.decoder.source != null) {
                        bitmapState.decoder.source.recycle(bitmapState.encodedBytes);
                    }
                }
                // This flag is set after every release step, so it marks a fully recycled state.
                drawableState.released = true;
            }
        }
    }

    @Override
    public final int getByteSize() {
        return switch (kind) {
            case 0 -> {
                int width = drawable.getIntrinsicWidth();
                int height = drawable.getIntrinsicHeight();
                // The estimate assumes four bytes per pixel. A 10 by 20 drawable gives 800, and a
                // zero width still gives 1, so the size is never zero.
                yield Math.max(1, width * height * 4);
            }
            default -> {
                DrawableState drawableState = ((RecycledDrawable) drawable).state.drawableState;
                var bitmapState = (BitmapState) drawableState.cachedState;
                // Each entry of sizes counts as four bytes. With 100 source bytes, a buffer limit
                // of 50, 3 sizes and extraSize 10, the result is 100 + 50 + 12 + 10 = 172.
                yield bitmapState.sourceBytes.length
                    + bitmapState.buffer.limit()
                    + (bitmapState.sizes.length * 4)
                    + drawableState.extraSize;
            }
        };
    }

    public DrawableRecycler(Drawable drawable, int kind) {
        super(drawable);
        this.kind = kind;
    }
}
