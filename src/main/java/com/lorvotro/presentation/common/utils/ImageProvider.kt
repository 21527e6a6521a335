/*
 * Gets photos from the camera or from picked content URIs, shrinks each with a bounds-only decode,
 * a sampled decode and BitmapUtils.scale at 1024 by 1024, fixes its EXIF orientation and writes it
 * into the app cache as a JPEG, returning its name and path. launchCamera stores the target file
 * path in PreferencesHelper before starting the capture, and handleImageResultFromCamera later
 * reads that same stored path back, so they must run in that order without clearCameraPath in
 * between. Gallery results are first opened as input streams, then each stream is read fully into
 * memory. Every decoded image ends in saveBitmap.
 */
package com.lorvotro.presentation.common.utils

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.Log
import androidx.core.content.FileProvider
import androidx.exifinterface.media.ExifInterface
import androidx.fragment.app.Fragment
import com.lorvotro.common.error.ErrorThrowable
import com.lorvotro.domain.entity.FileName
import com.lorvotro.domain.entity.FilePath
import com.lorvotro.domain.entity.postad.PostAdGalleryObject
import imageutils.BitmapUtils
import io.sentry.android.core.i0_2
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import kotlin.math.max
import kotlin.math.min
import pm.o_2
import pm.v_2
import preferences.PreferencesHelper

/**
 * The fragment supplies the Context for every file and stream operation and starts the camera
 * activity; the preferences helper keeps the camera file path between launch and result.
 */
class ImageProvider(private val fragment: Fragment, private val preferencesHelper: PreferencesHelper) {

    companion object {

        @JvmStatic
        fun saveBitmap(imageProvider: ImageProvider, context: Context, image: Bitmap): Pair<FileName, FilePath> {
            val timeStamp = System.currentTimeMillis()
            val fileName = "$timeStamp" + ".jpeg"
            var stringPath = ""
            val file = File(context.cacheDir, fileName)
            if (file.exists()) {
                file.delete()
            }
            try {
                FileOutputStream(file).use { fileOutputStream ->
                image.compress(
                    Bitmap.CompressFormat.JPEG,
                    100,
                    fileOutputStream
                )
                fileOutputStream.flush()
                }
                stringPath = file.absolutePath
            } catch (e: Exception) {
                e.printStackTrace()
                throw e
            }
            // FileName keeps the bare timestamp without the .jpeg suffix, while FilePath is
            // absolute; e.g. time 12345 gives name 12345 and a path ending in 12345.jpeg under
            // cacheDir.
            return Pair(FileName(timeStamp), FilePath(stringPath))
        }
    }

    /**
     * Any exception while opening is passed to i0_2.b with its message and turned into null, so
     * callers can skip that URI.
     */
    private fun openInputStream2(context: Context, uri: Uri): InputStream? {
        return try {
            context.contentResolver.openInputStream(uri)
        } catch (e: Exception) {
            i0_2.b("ImageProvider", e.message.orEmpty())
            null
        }
    }

    fun launchCamera() {
        try {
            // An earlier stored path is cleared first, so a failed launch leaves none behind for
            // handleImageResultFromCamera.
            clearCameraPath()
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            val context = fragment.requireContext()
            val file = File(context.externalCacheDir, "photo-${System.currentTimeMillis()}.jpg")
            // From API 24 a FileProvider content URI with authority packageName plus
            // .ImageProvider is handed to the camera app, since plain file URIs may not be shared
            // across apps there; older versions get Uri.fromFile.
            val photoUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                FileProvider.getUriForFile(
                    fragment.requireContext(),
                    "${fragment.context?.packageName}.ImageProvider",
                    file
                )
            } else {
                Uri.fromFile(file)
            }
            // The plain file path, not the URI, is stored, because the result handler opens it
            // with BitmapFactory.decodeFile and ExifInterface.
            preferencesHelper.saveCameraImagePath(file.path)
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // Request code 1005 marks a camera capture; gallery handling checks 1004 instead.
            fragment.startActivityForResult(intent, 1005)
        } catch (e: Exception) {
            // Any failure clears the stored path again and is only logged.
            clearCameraPath()
            Log.d("ImageProvider", e.message.orEmpty())
        }
    }

    /**
     * URIs that fail to open are dropped, so the list can be shorter than the input or empty.
     */
    private fun openInputStreams(context: Context, images: List<Uri>): List<InputStream> {
        return mutableListOf<InputStream>().apply {
            for (imageUri in images) {
                openInputStream2(context, imageUri)?.let(::add)
            }
        }
    }

    /**
     * Returns o_2.empty() when the fragment is detached; otherwise the stored path is mapped
     * through decoding, scaling, orientation fixing and saveBitmap.
     */
    fun handleImageResultFromCamera(): o_2<Pair<FileName, FilePath>> {
        val context = fragment.context
            ?: return o_2.empty()
        return o_2.just(preferencesHelper.loadCameraImagePath())
            .map { cameraUri ->
                val bounds = BitmapFactory.Options()
                // The first decode fills only the dimensions in bounds; calculateInSampleSize uses
                // them to set the sample size for the second, real decode.
                bounds.inJustDecodeBounds = true
                BitmapFactory.decodeFile(cameraUri, bounds)
                bounds.inSampleSize = BitmapUtils.calculateInSampleSize(bounds, 1024, 1024)
                bounds.inJustDecodeBounds = false
                // An unreadable or missing file makes decodeFile return null, which becomes a
                // RuntimeException.
                val scaledImage = BitmapFactory.decodeFile(cameraUri, bounds)?.let {
                    BitmapUtils.scale(1024, 1024, it)
                } ?: throw RuntimeException("Scale image has a problem")
                // EXIF is read from the original file because the scaled bitmap carries none.
                val image = BitmapUtils.fixOrientation(scaledImage, ExifInterface(cameraUri))
                    ?: throw RuntimeException("Orientation validator has a problem")
                saveBitmap(this, context, image)
            }
            .subscribeOn(ln.a_2.b)
    }

    /**
     * Sources are tried in order: PostAdGalleryObject entries under the extra object; else, for
     * requestCode 1004, clipData or the single data URI; with a null intent, the uris argument.
     * Any other request code without gallery objects yields an empty list, so nothing is emitted.
     */
    fun handleImageResultFromGallery(requestCode: Int, data: Intent?, uris: List<Uri>): o_2<Pair<FileName, FilePath>> {
        val context = fragment.context
            ?: return o_2.empty()
        val images = data?.let { intent ->
            val galleryImages =
                intent.extras?.getParcelableArrayList<PostAdGalleryObject>("object").orEmpty()
            if (galleryImages.count() > 0) {
                openInputStreams(context, galleryImages.map { it.uri })
            } else {
                mutableListOf<InputStream>().apply inputs@{
                    if (requestCode == 1004) {
                        val clipData = intent.clipData
                        val imageURI = intent.data
                        if (clipData != null) {
                            val itemCount = clipData.itemCount
                            // At most 8 picked images are taken
                            val min = min(itemCount, 8)
                            // e.g. 11 selected items give min 8, so indices 0 to 7 are opened and
                            // the rest ignored.
                            for (i in 0 until min) {
                                val uri: Uri = clipData.getItemAt(i).uri
                                openInputStream2(context, uri)?.let {
                                    this@inputs.add(it)
                                }
                            }
                        } else if (imageURI != null) {
                            openInputStream2(context, imageURI)?.let {
                                this@inputs.add(it)
                            }
                        }
                    }
                }
            }
        } ?: openInputStreams(context, uris)
        // Each opened stream becomes one saved file, in input order.
        return o_2.fromIterable(images)
            .map { inputStream ->
                val byteArrayOutputStream = ByteArrayOutputStream()
                ByteArrayOutputStream(
                    max(
                        DEFAULT_BUFFER_SIZE,
                        inputStream.available()
                    )
                ).run {
                    // The stream is copied fully and closed here because its bytes are read three
                    // times below, for bounds, pixels and EXIF, and a stream cannot be rewound.
                    inputStream.use { it.copyTo(this) }
                    byteArrayOutputStream.write(toByteArray())
                }
                val imageByte = byteArrayOutputStream.toByteArray()
                val bounds = BitmapFactory.Options().apply {
                    inJustDecodeBounds = true
                }
                BitmapFactory.decodeStream(ByteArrayInputStream(imageByte), null, bounds)
                bounds.inSampleSize = BitmapUtils.calculateInSampleSize(bounds, 1024, 1024)
                bounds.inJustDecodeBounds = false
                val scaledImage = BitmapFactory.decodeStream(ByteArrayInputStream(imageByte), null, bounds)?.let {
                    BitmapUtils.scale(1024, 1024, it)
                } ?: throw RuntimeException("Scale image has a problem")
                // EXIF comes from the same bytes through a fresh ByteArrayInputStream, as the
                // decoded bitmap has none.
                val image = BitmapUtils.fixOrientation(scaledImage, ExifInterface(ByteArrayInputStream(imageByte)))
                    ?: throw RuntimeException("Orientation validator has a problem")
                saveBitmap(this, context, image)
            }
            .subscribeOn(ln.a_2.b)
    }

    fun getGalleryObjects(): v_2<List<PostAdGalleryObject>> {
        // A detached fragment throws ErrorThrowable(1000) at call time, not inside the returned
        // v_2.
        if (fragment.context == null) {
            throw ErrorThrowable(1000)
        }
        return cn.g_2<List<PostAdGalleryObject>> { subscriber ->
            fragment.requireContext()
        }
    }

    /**
     * launchCamera calls this before each launch and again when a launch fails.
     */
    fun clearCameraPath() {
        preferencesHelper.saveCameraImagePath(null)
    }
}
