/*
 * Pool of reusable bitmaps: request one by width, height and config or the largest, return one
 * with putBitmap, and derive a size, key or id.
 */
package unnamed;

import android.graphics.Bitmap;

public interface BitmapPool {
    Bitmap getBitmap(int width, int height, Bitmap.Config config);

    Bitmap getLargest();

    void putBitmap(Bitmap bitmap);

    String getBitmapSize(int width, int height, Bitmap.Config config);

    int getBitmapKey(Bitmap bitmap);

    String getBitmapId(Bitmap bitmap);
}
