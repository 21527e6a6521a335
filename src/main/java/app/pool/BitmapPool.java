/*
 * Contract for getting, returning and trimming pooled bitmaps, keyed by width, height and Config.
 */
package app.pool;

import android.graphics.Bitmap;

public interface BitmapPool {
    Bitmap get(int width, int height, Bitmap.Config config);
    Bitmap getDirty(int width, int height, Bitmap.Config config);
    void put(Bitmap bitmap);
    void trimToSize(int size);
}
