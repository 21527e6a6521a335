package com.lorvotro.mobile.services;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Pair;

import com.lorvotro.mobile.Lorvotro;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Readies the photos picked for a listing before their upload (used by the post
 * form): each is scaled down to at most {@link #MAX_SIZE} pixels a side and written as a JPEG into
 * the app's cache, and reported as (path, photo id) as soon as it is ready. A photo that cannot be
 * read is skipped. When an image is replaced rather than added, only the first photo is taken.
 */
public class ImagePrepareTask extends AsyncTask<String, Pair<String, Long>, Void> {

    static final int MAX_SIZE = 1280;
    private static final AtomicLong NEXT_ID = new AtomicLong(System.currentTimeMillis());

    private final boolean adding;

    public ImagePrepareTask(boolean adding) {
        this.adding = adding;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected Void doInBackground(String... paths) {
        int count = adding ? paths.length : Math.min(paths.length, 1);
        for (int i = 0; i < count && !isCancelled(); i++) {
            String prepared = prepare(paths[i]);
            if (prepared != null) {
                publishProgress(new Pair<>(prepared, NEXT_ID.incrementAndGet()));
            }
        }
        return null;
    }

    /** The scaled copy's path; null when the photo cannot be read or written. */
    static String prepare(String path) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        int sample = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / (sample * 2) >= MAX_SIZE) {
            sample *= 2;
        }
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        int longest = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longest > MAX_SIZE) {
            float scale = (float) MAX_SIZE / longest;
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                    Math.round(bitmap.getHeight() * scale), true);
            if (scaled != bitmap) {
                bitmap.recycle();
            }
            bitmap = scaled;
        }
        File dir = new File(Lorvotro.getInstance().getCacheDir(), "post_images");
        if (!dir.exists() && !dir.mkdirs()) {
            bitmap.recycle();
            return null;
        }
        File out = new File(dir, "image_" + NEXT_ID.incrementAndGet() + ".jpg");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 85, stream);
            return out.getAbsolutePath();
        } catch (IOException e) {
            return null;
        } finally {
            bitmap.recycle();
        }
    }
}
