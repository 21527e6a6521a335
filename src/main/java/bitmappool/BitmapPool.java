/*
 * Keeps a process-wide list of reusable bitmaps. recycle hands a drawable to a one-thread executor
 * that may add its bitmap to the list, and getBitmap removes and returns a bitmap of an exact
 * size. Both sides synchronize on the list.
 */
package bitmappool;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import org.osmdroid.tileprovider.modules.ConfigurablePriorityThreadFactory;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class BitmapPool {
    public static final BitmapPool instance = new BitmapPool();
    /**
     * Single worker thread, so recycle jobs run one at a time in submission order.
     */
    public final ExecutorService executor;
    public final LinkedList pool = new LinkedList();

    public BitmapPool() {
        ThreadFactory threadFactory;
        threadFactory = new ConfigurablePriorityThreadFactory(1, BitmapPool.class.getName());
        this.executor = Executors.newFixedThreadPool(1, threadFactory);
    }

    public final Bitmap getBitmap(int width, int height) {
        synchronized (this.pool) {
            if (this.pool.isEmpty()) {
                return null;
            }
            Iterator it = this.pool.iterator();
            while (it.hasNext()) {
                Bitmap bitmap = (Bitmap) it.next();
                if (bitmap.isRecycled()) {
                    // A recycled bitmap is removed and the search restarts, since the iterator
                    // cannot continue after the list changes; with [recycled, 256x256], a 256x256
                    // request removes the first and then returns the second.
                    this.pool.remove(bitmap);
                    return getBitmap(width, height);
                } else if (bitmap.getWidth() == width && bitmap.getHeight() == height) {
                    this.pool.remove(bitmap);
                    return bitmap;
                }
            }
            // null when no live bitmap matches both width and height exactly.
            return null;
        }
    }

    public final void recycle(Drawable drawable) {
        if (drawable != null) {
            this.executor.execute(new BackgroundTask(0, this, drawable));
        }
    }
}
