package com.lorvotro.core.common.presentation.util

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.ExifInterface
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import com.lorvotro.core.common.domain.entity.MediaFile
import androidx.core.content.FileProvider
import com.lorvotro.domain.entity.FileName
import com.lorvotro.domain.entity.FilePath
import app.util3.calculateInSampleSize
import app.util3.decodeSampledBitmap
import app.util3.readAllBytes
import app.util3.rotateByExif
import app.util3.scaleDownBitmap
import com.lorvotro.core.common.domain.usecase.GetTempCameraImagePathUseCase
import com.lorvotro.core.common.domain.usecase.SetTempCameraImagePathUseCase
import io.sentry.android.core.SentryLogcatAdapter
import io.sentry.instrumentation.file.SentryFileOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Keeps the temp path and URI set by getCameraIntent until clearTempImage or a later intent
 * replaces them.
 */
class ImageProvider @Inject constructor(
    val tempImagePathGetter: GetTempCameraImagePathUseCase,
    private val tempImagePathSetter: SetTempCameraImagePathUseCase,
) {
    // Unlimited buffer: results stay queued until a collector of resultFlow is ready.
    val channel = Channel<Any>(Channel.UNLIMITED)
    /**
     * receiveAsFlow hands each sent list to one collector only. Every element is a List of
     * FileName/FilePath pairs, typed as Any in the channel.
     */
    val resultFlow = channel.receiveAsFlow()

    /**
     * Set together in getCameraIntent and nulled together in clearTempImage.
     */
    var tempImagePath: String? = null
    var tempImageUri: Uri? = null

    fun clearTempImage() {
        tempImagePath = null
        tempImageUri = null
        // Passing null also clears the copy kept through the setter use case.
        tempImagePathSetter.setTempImageFilePath(null)
    }

    /**
     * Camera intent writing into a new cache file, whose path is kept for the result; null when
     * the file cannot be shared.
     */
    fun getCameraIntent(context: Context): Intent? = try {
        // The file is not created here; the camera app writes into it through the shared URI.
        val file = File(context.cacheDir, "photo-${System.currentTimeMillis()}.jpg")
        val uri = getFileUri(context, file)
        tempImagePath = file.absolutePath
        tempImageUri = uri
        tempImagePathSetter.setTempImageFilePath(file.absolutePath)
        // EXTRA_OUTPUT tells the camera app where to write, and the grant flags let it write
        // through the content URI.
        Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            .putExtra(MediaStore.EXTRA_OUTPUT, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
    } catch (e: Exception) {
        // A failure at any step also wipes earlier temp state, so no stale path is kept.
        clearTempImage()
        null
    }

    /** Saves the picked media files into the cache and sends them to resultFlow. */
    fun handleSelectedImages(context: Context, files: List<MediaFile>) =
        sendImages(context, files.map { it.uri })

    /** Reads a gallery result: its clip items, else its data URI. */
    fun handleGalleryResult(context: Context, intent: Intent) {
        val clip = intent.clipData
        // With three clip items this yields three URIs and intent.data is ignored. With neither,
        // the list is empty and nothing is sent.
        val uris = if (clip != null) List(clip.itemCount) { clip.getItemAt(it).uri } else listOfNotNull(intent.data)
        sendImages(context, uris)
    }

    /**
     * URIs that cannot be opened are dropped in openStreams. A stream whose bytes do not decode is
     * dropped here, and the saved pairs keep the order of the remaining URIs.
     */
    private fun sendImages(context: Context, uris: List<Uri>) {
        // Images that cannot be read or decoded are skipped.
        val streams = openStreams(context, uris)
        val images = try {
            streams.mapNotNull { input ->
                input.use { decodeSampledBitmap(readAllBytes(it)) }?.let { saveBitmapToCache(context, it) }
            }
        } finally {
            // This runs even if decoding throws midway, so streams not yet consumed are still
            // closed. runCatching stops one failing close from skipping the rest.
            streams.forEach { runCatching { it.close() } }
        }
        // Nothing is sent when every image fails. trySend on an unlimited channel only fails once
        // the channel is closed.
        if (images.isNotEmpty()) channel.trySend(images)
    }

    /**
     * Prefers a previously written temp file path ([path]) or a direct content [uri],
     * and falls back to the camera result [intent] (its data URI, then a bitmap in its extras).
     */
    fun loadCameraImages(
        context: Context,
        path: String?,
        uri: Uri?,
        intent: Intent?,
    ): List<Pair<FileName, FilePath>>? {
        val pathBitmap: Bitmap? = path?.let { photoPath ->
            val photoFile = File(photoPath)

            // Camera apps can return before the file is fully flushed to disk.
            var isReady = false
            // Up to 30 checks, 100 ms apart with no sleep after the last, block the calling thread
            // for about 2.9 s at most.
            for (attempt in 0 until 30) {
                if (photoFile.exists() && photoFile.length() > 0) {
                    isReady = true
                    break
                }
                if (attempt < 29) Thread.sleep(100)
            }

            if (!isReady) {
                null
            } else {
                val absolutePath = photoFile.absolutePath
                val bmOptions = BitmapFactory.Options()

                // Ensure decoding doesn't fail on large jpegs.
                bmOptions.inJustDecodeBounds = true
                // This bounds-only pass fills the image size without allocating pixels;
                // calculateInSampleSize then reads these options.
                BitmapFactory.decodeFile(absolutePath, bmOptions)
                bmOptions.inSampleSize = calculateInSampleSize(bmOptions)
                bmOptions.inJustDecodeBounds = false
                // Null when the file cannot be decoded; pathBitmap then stays null and the URI
                // source is tried.
                var bm = BitmapFactory.decodeFile(absolutePath, bmOptions)

                bm?.let {
                    bm = scaleDownBitmap(it)
                }

                // Apply the EXIF orientation, keeping the scaled bitmap if that fails.
                bm?.let { scaled ->
                    rotateByExif(scaled, ExifInterface(photoFile.absolutePath)) ?: scaled
                }
            }
        }

        // A bitmap from the path wins, and the later sources are not tried.
        if (pathBitmap != null) {
            return listOf(saveBitmapToCache(context, pathBitmap))
        }

        // Any exception while opening or reading gives null, and the intent sources are tried
        // next.
        val uriBitmap = uri?.let { photoUri ->
            try {
                context.contentResolver.openInputStream(photoUri)?.use { input ->
                    decodeSampledBitmap(readAllBytes(input))
                }
            } catch (_: Exception) {
                null
            }
        }

        if (uriBitmap != null) {
            return listOf(saveBitmapToCache(context, uriBitmap))
        }

        // The result intent may carry a data URI
        val dataUri = intent?.data
        if (dataUri != null) {
            val dataUriBitmap = try {
                context.contentResolver.openInputStream(dataUri)?.use { input ->
                    decodeSampledBitmap(readAllBytes(input))
                }
            } catch (_: Exception) {
                null
            }
            if (dataUriBitmap != null) {
                return listOf(saveBitmapToCache(context, dataUriBitmap))
            }
        }

        // Last fallback: a bitmap returned directly in the result extras.
        var intentBitmap = intent?.extras?.get("data") as? Bitmap

        if (intentBitmap != null) {
            return listOf(saveBitmapToCache(context, intentBitmap))
        }

        // Reached only when all four sources gave no bitmap; the log notes which inputs were
        // present.
        SentryLogcatAdapter.e("ImageProvider", "Camera image unavailable. path=$path uri=$uri hasResultData=${intent != null}")
        return null
    }

    companion object {
        /**
         * The caller owns the returned streams and must close them. Failed URIs leave no gap, so
         * stream positions need not match URI positions.
         */
        fun openStreams(context: Context, uris: List<Uri>): ArrayList<InputStream> {
            val streamList = arrayListOf<InputStream>()
            uris.forEach { uri ->
                openInputStreamOrNull(context, uri)?.let { streamList.add(it) }
            }

            return streamList
        }

        /**
         * Exceptions are logged and become null, as does a null result from openInputStream;
         * either way openStreams skips that URI.
         */
        fun openInputStreamOrNull(context: Context, uri: Uri): InputStream? {
            return try {
                context.contentResolver.openInputStream(uri)
            } catch (e: Exception) {
                SentryLogcatAdapter.e("ImageProvider", e.message ?: "")
                null
            }
        }

        fun getFileUri(context: Context, photoFile: File): Uri =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                FileProvider.getUriForFile(
                    /* context = */ context,
                    /* authority = */ "${context.packageName}.ImageProvider",
                    /* file = */ photoFile
                )
            else
                Uri.fromFile(photoFile)

        fun saveBitmapToCache(context: Context, bitmap: Bitmap): Pair<FileName, FilePath> {
            // The same millisecond value names the file and builds the FileName.
            val nowTime: Long = System.currentTimeMillis()
            val imageName = "$nowTime.jpeg"
            val file = File(context.cacheDir, imageName)

            // An existing file with that name is removed before the new JPEG is written.
            if (file.exists())
                file.delete()

            var path: String
            try {
                val out = SentryFileOutputStream.Factory.create(FileOutputStream(file), file)
                // Quality 100 is the highest JPEG quality setting. The stream is wrapped by
                // Sentry's file-output instrumentation.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
                out.flush()
                out.close()

                path = file.absolutePath
            } catch (e: Exception) {
                e.printStackTrace()
                // On a write error the pair is still returned, with its FilePath built from an
                // empty string.
                path = ""
            }

            val fileName = FileName(nowTime)
            val filePath = FilePath(path)
            return Pair(fileName, filePath)
        }
    }
}
