/*
 * Records bitmaps with a mutability flag, answers membership checks and evicts them.
 */
package app.pool;

import android.graphics.Bitmap;

public interface BitmapTracker {
    void track(Bitmap bitmap, boolean isMutable);
    boolean contains(Bitmap bitmap);
    void evict(Bitmap bitmap);
}
