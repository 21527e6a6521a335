/*
 * Packs several unrelated background jobs into one Runnable, where type chooses the job and the
 * two Object fields carry its inputs, cast separately for each job. The jobs return a drawable's
 * bitmap to a pool, deliver an async result, drain a single-thread scheduler's queue and remove
 * installed splits from storage. Others publish a synthetic install state event, relay an event to
 * two listener sets, or invoke a failure or success listener under the callback's lock. Callers
 * must pair each type with matching argument types; a mismatch surfaces as ClassCastException
 * inside run().
 */
package bitmappool;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;

import app.tasks3.MultiTaskRunnable;
import install.BackEvent;
import install.InstallManager;
import install.InstallRequest;
import install.UploadChatFileUseCase;
import session.StateRelay;
import splitcompat.SplitStorage;
import tasks.Callback;
import tasks.FailureListener;
import tasks.SuccessListener;

import io.adtrace.sdk.scheduler.AsyncTaskExecutor;
import io.adtrace.sdk.scheduler.SingleThreadCachedScheduler;
import io.sentry.android.core.SentryLogcatAdapter;

import java.util.ArrayList;
import java.util.HashSet;

public final class BackgroundTask implements Runnable {
    /**
     * Holds the first constructor argument; depending on type it is also the scheduler, storage,
     * install manager, callback, async runnable or event.
     */
    public final Object _bitmapPool;
    public final Object _drawable;
    // selects which task run() performs
    public final int type;

    public BackgroundTask(int type, Object first, Object second) {
        this.type = type;
        this._bitmapPool = first;
        this._drawable = second;
    }

    private final void recycleBitmap() {
        BitmapPool bitmapPool = (BitmapPool) this._bitmapPool;
        Drawable drawable = (Drawable) this._drawable;
        // Only PendingDestination drawables supply a bitmap; other drawables and null are ignored
        // without logging.
        if (drawable != null && (drawable instanceof PendingDestination)) {
            Bitmap bitmap = ((PendingDestination) drawable).getBitmap();
            // A bitmap is pooled only when it is present, not recycled, mutable and has a non-null
            // config.
            if (bitmap != null && !bitmap.isRecycled() && bitmap.isMutable() && bitmap.getConfig() != null) {
                // Locks the same list that BitmapPool.getBitmap locks, so adding and taking never
                // interleave; bitmaps are appended at the tail.
                synchronized (bitmapPool.pool) {
                    bitmapPool.pool.addLast(bitmap);
                    return;
                }
            }
            // Reached when a present bitmap failed a check; a null bitmap is skipped without a log
            // line.
            if (bitmap != null) {
                Log.d("OsmDroid", "Rejected bitmap from being added to BitmapPool.");
            }
        }
    }

    /**
     * Runs the given runnable first, then keeps taking the head of the scheduler's queue until it
     * is empty or torn down.
     */
    private final void drainQueue() {
        ((SingleThreadCachedScheduler) this._bitmapPool).tryExecuteRunnable((Runnable) this._drawable);
        while (true) {
            Runnable runnable;
            // Only the queue access is locked; each runnable runs outside the lock so other
            // threads can enqueue while it executes.
            synchronized (((SingleThreadCachedScheduler) this._bitmapPool).queue) {
                // On teardown the loop exits leaving isThreadProcessing unchanged, while an empty
                // queue clears it.
                if (((SingleThreadCachedScheduler) this._bitmapPool).isTeardown) {
                    return;
                }
                if (((SingleThreadCachedScheduler) this._bitmapPool).queue.isEmpty()) {
                    ((SingleThreadCachedScheduler) this._bitmapPool).isThreadProcessing = false;
                    return;
                }
                runnable = (Runnable) ((SingleThreadCachedScheduler) this._bitmapPool).queue.get(0);
                ((SingleThreadCachedScheduler) this._bitmapPool).queue.remove(0);
            }
            ((SingleThreadCachedScheduler) this._bitmapPool).tryExecuteRunnable(runnable);
        }
    }

    private final void notifyFailure() {
        // Holds the callback's lock while calling the listener, matching the success path in
        // run().
        synchronized (((Callback) this._bitmapPool).lock) {
            ((FailureListener) ((Callback) this._bitmapPool).listener).onFailure(((io.grpc.internal.a_2) this._drawable).e());
        }
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                recycleBitmap();
                return;
            case 1:
                ((AsyncTaskExecutor) ((MultiTaskRunnable) this._bitmapPool).owner).onPostExecute(this._drawable);
                return;
            case 2:
                drainQueue();
                return;
            case 3:
                // Removal failures are logged and swallowed, so this job never throws.
                try {
                    ((SplitStorage) this._bitmapPool).removeSplits((HashSet) this._drawable);
                    return;
                } catch (Exception e) {
                    SentryLogcatAdapter.e("SplitCompat", "Failed to remove from splitcompat storage split that is already installed", e);
                    return;
                }
            case 4:
                UploadChatFileUseCase uploadChatFileUseCase = ((InstallManager) this._bitmapPool).updateListener;
                InstallRequest request = (InstallRequest) this._drawable;
                // Module names and languages are copied into new lists, and each key is put only
                // when its list is non-empty.
                ArrayList arrayList = request.moduleNames;
                ArrayList languages = InstallManager.toLanguages(request.locales);
                Bundle bundle = new Bundle();
                // Event fields are fixed: session id 0, status 5, error code 0, and zero bytes to
                // download and downloaded.
                bundle.putInt("session_id", 0);
                bundle.putInt("status", 5);
                bundle.putInt("error_code", 0);
                if (!arrayList.isEmpty()) {
                    bundle.putStringArrayList("module_names", new ArrayList(arrayList));
                }
                if (!languages.isEmpty()) {
                    bundle.putStringArrayList("languages", new ArrayList(languages));
                }
                bundle.putLong("total_bytes_to_download", 0L);
                bundle.putLong("bytes_downloaded", 0L);
                // The bundle is turned into an event before being published to the manager's
                // update listener.
                uploadChatFileUseCase.publish(BackEvent.fromBundle(bundle));
                return;
            case 5:
                StateRelay relay = (StateRelay) this._drawable;
                BackEvent backEvent = (BackEvent) this._bitmapPool;
                // Primary listeners receive the event before secondary ones.
                relay.primaryListeners.dispatch(backEvent);
                relay.secondaryListeners.dispatch(backEvent);
                return;
            case 6:
                notifyFailure();
                return;
            default:
                synchronized (((Callback) this._bitmapPool).lock) {
                    ((SuccessListener) ((Callback) this._bitmapPool).listener).onSuccess(((io.grpc.internal.a_2) this._drawable).f());
                }
                return;
        }
    }

    /**
     * Stores the relay in _drawable and the event in _bitmapPool, the layout that case 5 reads.
     */
    public BackgroundTask(StateRelay relay, BackEvent event) {
        this.type = 5;
        this._drawable = relay;
        this._bitmapPool = event;
    }
}
