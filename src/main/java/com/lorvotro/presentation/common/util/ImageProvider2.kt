/*
 * Lets a fragment pick images from a gallery app or take a photo with the camera, then turns each
 * chosen image into a downscaled, orientation-corrected JPEG in the app cache directory and emits
 * its name and path. Launch methods start activities with their own request codes, and result
 * handlers build Rx streams that do the reading, decoding and writing on the io scheduler. The
 * camera photo path is the only shared state: openCamera stores it in preferences before
 * launching, and the camera result handlers read it back later, so the launch must come first.
 */
package com.lorvotro.presentation.common.util

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.Log
import androidx.core.content.FileProvider
import android.media.ExifInterface
import androidx.fragment.app.Fragment
import app.camera.BackgroundTask
import app.util3.calculateInSampleSize
import app.util3.decodeSampledBitmap
import app.util3.readAllBytes
import app.util3.rotateByExif
import app.util3.scaleDownBitmap
import com.lorvotro.core.common.data.preferences.PreferencesStore
import com.lorvotro.core.common.general.extension.orZero
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.sentry.android.core.SentryLogcatAdapter
import com.lorvotro.common.error.ErrorThrowable
import com.lorvotro.domain.entity.FileName
import com.lorvotro.domain.entity.FilePath
import com.lorvotro.domain.entity.postad.PostAdGalleryObject
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import kotlin.math.min

/**
 * The fragment supplies the Context and launches activities for results, and the preferences keep
 * the camera file path between the launch and the result.
 */
class ImageProvider2(val fragment: Fragment, private val preferencesHelper: PreferencesStore) {

    companion object {
        /**
         * Request codes that the fragment's result callback passes back, and
         * handleImageResultFromGallery reads clip data only for GALLERY_REQUEST.
         */
        private const val GALLERY_REQUEST = 1004
        private const val CAMERA_REQUEST = 1005
        /**
         * Caps the images taken from clip data or from the list given to
         * handleSelectedGalleryObjects, e.g. 11 picked gives 8.
         */
        private const val PLACE_IMAGE_LIMIT = 8
        private const val TAG = "ImageProvider"
    }

    /**
     * Returns null instead of throwing when the URI cannot be opened, after logging the message
     * through Sentry's logcat adapter, so callers can skip that URI.
     */
    fun openUriStream(context: Context, uri: Uri): InputStream? = try {
        context.contentResolver.openInputStream(uri)
    } catch (e: Exception) {
        SentryLogcatAdapter.e(TAG, e.message.orEmpty())
        null
    }

    /**
     * The file name comes from the current time in milliseconds, e.g. 12345 gives "12345.jpeg" and
     * FileName(12345), and the bitmap is written as JPEG at quality 100.
     */
    private fun saveBitmapToCache(context: Context, bitmap: Bitmap): Pair<FileName, FilePath> {
        val timestamp = System.currentTimeMillis()
        val fileName = "$timestamp.jpeg"

        val file = File(context.cacheDir, fileName)
        file.run {
            if (exists()) delete()
        }

        val filePath = try {
            FileOutputStream(file).use { out ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
                out.flush()
            }
            file.absolutePath
        } catch (e: Exception) {
            e.printStackTrace()
            // Rethrown so that, inside the map of an Observable, a failed write ends the stream
            // with an error.
            throw e
        }

        return Pair(FileName(timestamp), FilePath(filePath))
    }

    /**
     * URIs that fail to open are dropped, so the list can be shorter than uris, and the input
     * order is kept.
     */
    fun openStreams(context: Context, uris: List<Uri>): List<InputStream> {
        val streams = ArrayList<InputStream>()
        uris.forEach { uri ->
            openUriStream(context, uri)?.let { streams.add(it) }
        }
        return streams
    }

    fun openGallery(isMultiSelectionAllowed: Boolean) {
        try {
            // Drops any camera path left by an earlier openCamera before starting a gallery pick.
            clearCapturedPath()
            val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.INTERNAL_CONTENT_URI)
            intent.type = "image/*"
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, isMultiSelectionAllowed)
            intent.putExtra("return-data", true)
            fragment.startActivityForResult(intent, GALLERY_REQUEST)
        } catch (e: Exception) {
            clearCapturedPath()
            Log.i(TAG, e.message.orEmpty())
        }
    }

    fun openCamera() {
        try {
            clearCapturedPath()
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            // Each capture gets its own file in the external cache, named by the current
            // milliseconds.
            val file = File(fragment.requireContext().externalCacheDir, "photo-${System.currentTimeMillis()}.jpg")
            val photoURI: Uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                FileProvider.getUriForFile(
                    fragment.requireContext(),
                    fragment.context?.packageName + ".ImageProvider",
                    file
                )
            } else {
                Uri.fromFile(file)
            }
            // Stored before launching, because only the preferences keep the path until the result
            // arrives, and it is cleared again if the launch throws.
            preferencesHelper.setTempCameraImageFilePath(file.path)
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            fragment.startActivityForResult(intent, CAMERA_REQUEST)
        } catch (e: Exception) {
            clearCapturedPath()
            Log.i(TAG, e.message.orEmpty())
        }
    }

    fun clearCapturedPath() {
        preferencesHelper.setTempCameraImageFilePath(null)
    }

    /**
     * Fails with code 1000 when the fragment has no context, and otherwise runs the callable on
     * subscription, on whatever scheduler the caller picks.
     */
    fun getGalleryObjects(): Single<List<PostAdGalleryObject>> {
        // no context once the fragment is detached
        fragment.context
            ?: return Single.error(ErrorThrowable(1000))

        // Any kind outside BackgroundTask's own (0..11) runs its gallery query for this provider.
        @Suppress("UNCHECKED_CAST")
        return Single.fromCallable(BackgroundTask(this, 12)) as Single<List<PostAdGalleryObject>>
    }

    fun handleSelectedGalleryObjects(
        images: List<PostAdGalleryObject>?,
        uris: List<Uri>
    ): Observable<Pair<FileName, FilePath>> {
        val context = fragment.context
            ?: return Observable.empty()

        // A non-null images list wins over uris even when empty, giving no emissions, and only its
        // first 8 entries are opened.
        val streams: List<InputStream>? = images?.let { openStreams(context, it.take(PLACE_IMAGE_LIMIT).map { image -> image.uri }) }

        val imageStreams = streams ?: openStreams(context, uris)

        // Streams are opened when this method is called, not on subscription, and each one is read
        // fully into bytes because a stream can be consumed once while both the decoder and
        // ExifInterface need the data.
        return Observable.fromIterable(imageStreams)
            .map {
                val bytes = readAllBytes(it)
                val scaledBitmap = decodeSampledBitmap(bytes)
                    ?: throw RuntimeException("Scale image has a problem")

                val correctedOrientationBitmap = rotateByExif(
                    scaledBitmap,
                    ExifInterface(ByteArrayInputStream(bytes))
                ) ?: throw RuntimeException("Orientation validator has a problem")

                saveBitmapToCache(fragment.requireContext(), correctedOrientationBitmap)
            }
            .doFinally { imageStreams.forEach { stream -> runCatching { stream.close() } } }
            .subscribeOn(Schedulers.io())
    }

    fun handleImageResultFromGallery(
        requestCode: Int,
        data: Intent?,
        uris: List<Uri>
    ): Observable<Pair<FileName, FilePath>> {
        val context = fragment.context
            ?: return Observable.empty()

        // Picks the source in order: the "object" parcelable list in extras, then clip data or the
        // single data URI, and the uris argument only when data is null.
        val streams: List<InputStream>? = if (data != null) {
            val images = data.extras?.getParcelableArrayList<PostAdGalleryObject>("object")
            // orZero turns a missing list into 0, so a null or empty extras list falls through to
            // clip data.
            if (images?.size.orZero() > 0) {
                val imageUris = images.orEmpty().map { it.uri }
                openStreams(context, imageUris)
            } else {
                val largeStreams = ArrayList<InputStream>()
                // For any other request code this branch yields an empty list.
                if (requestCode == GALLERY_REQUEST) {
                    val clipdata = data.clipData
                    val singleUri = data.data
                    when {
                        // Clip data holds multi-selection results, e.g. 3 items opens 3 streams
                        // and 11 opens 8.
                        clipdata != null -> repeat(min(clipdata.itemCount, PLACE_IMAGE_LIMIT)) {
                            val uri = clipdata.getItemAt(it).uri
                            openUriStream(context, uri)?.let { stream -> largeStreams.add(stream) }
                        }
                        singleUri != null -> {
                            openUriStream(context, singleUri)?.let { stream -> largeStreams.add(stream) }
                        }
                    }
                }
                // Never null here, so once data is present, uris is not used even if nothing
                // opened.
                largeStreams.toList()
            }
        } else null

        val imageStreams = streams ?: openStreams(context, uris)

        return Observable.fromIterable(imageStreams)
            .map {
                val bytes = readAllBytes(it)
                val scaledBitmap = decodeSampledBitmap(bytes)
                    ?: throw RuntimeException("Scale image has a problem")

                val correctedOrientationBitmap = rotateByExif(
                    scaledBitmap,
                    ExifInterface(ByteArrayInputStream(bytes))
                ) ?: throw RuntimeException("Orientation validator has a problem")

                saveBitmapToCache(fragment.requireContext(), correctedOrientationBitmap)
            }
            .doFinally { imageStreams.forEach { stream -> runCatching { stream.close() } } }
            .subscribeOn(Schedulers.io())
    }

    /** The images of a gallery app's result, as [handleImageResultFromGallery] reads them. */
    fun getGalleryImages(requestCode: Int, data: Intent?, uris: List<Uri>): Observable<Pair<FileName, FilePath>> =
        handleImageResultFromGallery(requestCode, data, uris)

    /** The photo the camera wrote at [filePath], or, when null, at the path it was last asked to write. */
    fun getCameraImages(filePath: String?): Observable<Pair<FileName, FilePath>> {
        // A given path replaces the stored one, and a null path keeps whatever openCamera stored.
        filePath?.let { preferencesHelper.setTempCameraImageFilePath(it) }
        return handleImageResultFromCamera()
    }

    fun handleImageResultFromCamera(): Observable<Pair<FileName, FilePath>> {
        val context = fragment.context
            ?: return Observable.empty()

        // fromCallable defers the preferences read until subscription, so it happens on the io
        // thread.
        return Observable.fromCallable { preferencesHelper.getString("TEMP_CAMERA_IMAGE_FILE_PATH", null) }
            .map {
                //Bitmap scaling
                val options = BitmapFactory.Options().apply {
                    // This first pass fills only outWidth and outHeight without allocating pixels,
                    // and calculateInSampleSize reads them from options.
                    inJustDecodeBounds = true
                }
                BitmapFactory.decodeFile(it, options)
                options.inSampleSize = calculateInSampleSize(options)

                // The second pass decodes the pixels at the computed sample size and returns null
                // if the file cannot be decoded.
                options.inJustDecodeBounds = false
                val bitmap = BitmapFactory.decodeFile(it, options)
                val scaledBitmap = bitmap?.let { decoded ->
                    scaleDownBitmap(decoded)
                } ?: throw RuntimeException("Scale image has a problem")

                //Bitmap orientation validator
                val correctedOrientationBitmap =
                    rotateByExif(scaledBitmap, ExifInterface(it))
                        ?: throw RuntimeException("Orientation validator has a problem")

                //Save final bitmap
                saveBitmapToCache(context, correctedOrientationBitmap)
            }
            .subscribeOn(Schedulers.io())
    }

}
