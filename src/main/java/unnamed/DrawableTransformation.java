/*
 * Lets a bitmap-only Glide transformation run on drawables. It renders the drawable into a pooled
 * bitmap, applies the wrapped transformation, and wraps any changed bitmap back into a drawable
 * resource. Equality, hashing and the disk-cache key all come from the wrapped transformation
 * alone, so two instances that differ only in isRequired count as equal.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import java.security.MessageDigest;
import com.bumptech.glide.load.engine.Resource;

public final class DrawableTransformation implements Transformation {
    public final Transformation wrapped;
    /**
     * When true, a drawable that cannot become a bitmap is an error instead of being passed
     * through unchanged.
     */
    public final boolean isRequired;

    public DrawableTransformation(Transformation transformation, boolean isRequired) {
        this.wrapped = transformation;
        this.isRequired = isRequired;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof DrawableTransformation) {
            DrawableTransformation other = (DrawableTransformation) obj;
            return this.wrapped.equals(other.wrapped);
        }
        return false;
    }

    @Override
    public final Resource transform(LoadContext context, Resource resource, int outWidth, int outHeight) {
        BitmapCallback bitmapPool = com.bumptech.glide.Glide.get(context).bitmapPool;
        Drawable drawable = (Drawable) resource.get();
        BitmapResource bitmapResource = AnnotationHolderBase.toBitmap(bitmapPool, drawable, outWidth, outHeight);
        if (bitmapResource == null) {
            if (this.isRequired) {
                throw new IllegalArgumentException("Unable to convert " + drawable + " to a Bitmap");
            }
            return resource;
        }
        Resource transformed = this.wrapped.transform(context, bitmapResource, outWidth, outHeight);
        // If the wrapped transformation returned a resource equal to the one it was given, nothing
        // changed. The temporary bitmap is then recycled, and the original drawable resource is
        // returned untouched.
        if (!transformed.equals(bitmapResource)) {
            Resources resources = context.getResources();
            Resource $result = new BitmapResource(resources, transformed);
            return $result;
        }
        transformed.recycle();
        return resource;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        this.wrapped.updateDiskCacheKey(messageDigest);
    }

    @Override
    public final int hashCode() {
        return this.wrapped.hashCode();
    }
}
