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
import androidx.exifinterface.media.ExifInterface
import androidx.fragment.app.Fragment
import com.microsoft.clarity.hs.q
import com.microsoft.clarity.hs.z
import com.microsoft.clarity.it.t0
import com.microsoft.clarity.uc.c
import com.microsoft.clarity.vh.h
import com.lorvotro.common.error.ErrorThrowable
import com.lorvotro.domain.entity.FileName
import com.lorvotro.domain.entity.FilePath
import com.lorvotro.domain.entity.postad.PostAdGalleryObject
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import kotlin.math.min

class ImageProvider(private val fragment: Fragment, private val preferencesHelper: c) {

    companion object {
        private const val GALLERY_REQUEST = 1004
        private const val CAMERA_REQUEST = 1005
        private const val PLACE_IMAGE_LIMIT = 8
        private const val TAG = "ImageProvider"
    }

    /**
     * Any failure, such as a missing file or revoked access, is logged and turned into null.
     * Callers drop nulls, so one bad uri does not stop the rest.
     */
    fun openUriStream(context: Context, uri: Uri): InputStream? = try {
        context.contentResolver.openInputStream(uri)
    } catch (e: Exception) {
        t0.b(TAG, e.message.orEmpty())
        null
    }

    private fun saveBitmapToCache(context: Context, bitmap: Bitmap): Pair<FileName, FilePath> {
        val timestamp = System.currentTimeMillis()
        // The name is the millisecond timestamp. A second save in the same millisecond replaces
        // the earlier file.
        val fileName = "$timestamp.jpeg"

        val file = File(context.cacheDir, fileName)
        file.run {
            if (exists()) delete()
        }

        val filePath = try {
            val out = FileOutputStream(file)
            // 100 is the highest JPEG quality on the 0–100 scale.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
            out.flush()
            out.close()
            file.absolutePath
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }

        return Pair(FileName(timestamp), FilePath(filePath))
    }

    fun openStreams(context: Context, uris: List<Uri>): List<InputStream> {
        val streams = ArrayList<InputStream>()
        uris.forEach { uri ->
            openUriStream(context, uri)?.let { streams.add(it) }
        }
        return streams
    }

    fun openGallery(isMultiSelectionAllowed: Boolean) {
        try {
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
            // The target path is handed to preferencesHelper before the camera starts.
            // clearCapturedPath passes null through the same call, so a failed launch leaves no
            // path behind.
            preferencesHelper.v0(file.path)
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            fragment.startActivityForResult(intent, CAMERA_REQUEST)
        } catch (e: Exception) {
            clearCapturedPath()
            Log.i(TAG, e.message.orEmpty())
        }
    }

    fun clearCapturedPath() {
        preferencesHelper.v0(null)
    }

    fun getGalleryObjects(): z<List<PostAdGalleryObject>> {
        // no context once the fragment is detached
        fragment.context
            ?: return z.j(ErrorThrowable(1000))

        return z.m(h(this))
    }

    fun handleSelectedGalleryObjects(
        images: List<PostAdGalleryObject>?,
        uris: List<Uri>
    ): q<Pair<FileName, FilePath>> {
        // A detached fragment yields an empty result here rather than an error.
        val context = fragment.context
            ?: return q.empty()

        val streams: List<InputStream>? = if (images != null) {
            if (com.microsoft.clarity.tc.a.f(images.size) > 0) {
                val imageUris = images.map { it.uri }
                openStreams(context, imageUris)
            } else {
                val largeStreams = ArrayList<InputStream>()
                // At most PLACE_IMAGE_LIMIT (8) images are opened. For 12 images only the first 8
                // are used. A stream that fails to open is skipped, so fewer may come back.
                repeat(min(images.size, PLACE_IMAGE_LIMIT)) {
                    val uri = images[it].uri
                    openUriStream(context, uri)?.let { stream -> largeStreams.add(stream) }
                }
                largeStreams.toList()
            }
        } else null

        // Fallback to uris happens only when images is null. A non-null empty list yields no
        // streams, and uris are then ignored.
        val imageStreams = streams ?: openStreams(context, uris)

        return q.fromIterable(imageStreams)
            .map {
                val bytes = com.microsoft.clarity.wc.a.e(it)
                val scaledBitmap = com.microsoft.clarity.wc.a.b(bytes)
                    ?: throw RuntimeException("Scale image has a problem")

                // Orientation is read from the original bytes because a Bitmap carries no EXIF
                // data. The same bytes were already used for scaling.
                val correctedOrientationBitmap = com.microsoft.clarity.wc.a.c(
                    scaledBitmap,
                    ExifInterface(ByteArrayInputStream(bytes))
                ) ?: throw RuntimeException("Orientation validator has a problem")

                // This runs when each item is emitted. If the fragment has detached by then,
                // requireContext throws.
                saveBitmapToCache(fragment.requireContext(), correctedOrientationBitmap)
            }
            .subscribeOn(com.microsoft.clarity.et.a.b)
    }

    fun handleImageResultFromGallery(
        requestCode: Int,
        data: Intent?,
        uris: List<Uri>
    ): q<Pair<FileName, FilePath>> {
        val context = fragment.context
            ?: return q.empty()

        val streams: List<InputStream>? = if (data != null) {
            val images = data.extras?.getParcelableArrayList<PostAdGalleryObject>("object")
            if (com.microsoft.clarity.tc.a.f(images?.size) > 0) {
                val imageUris = images.orEmpty().map { it.uri }
                openStreams(context, imageUris)
            } else {
                val largeStreams = ArrayList<InputStream>()
                // Only a gallery result reads clipData or data. Any other request code gives an
                // empty list, and uris are not consulted.
                if (requestCode == GALLERY_REQUEST) {
                    val clipdata = data.clipData
                    val singleUri = data.data
                    when {
                        // clipData wins over data.data when both are present.
                        clipdata != null -> repeat(min(clipdata.itemCount, PLACE_IMAGE_LIMIT)) {
                            val uri = clipdata.getItemAt(it).uri
                            openUriStream(context, uri)?.let { stream -> largeStreams.add(stream) }
                        }
                        singleUri != null -> {
                            openUriStream(context, singleUri)?.let { stream -> largeStreams.add(stream) }
                        }
                    }
                }
                largeStreams.toList()
            }
        } else null

        val imageStreams = streams ?: openStreams(context, uris)

        return q.fromIterable(imageStreams)
            .map {
                val bytes = com.microsoft.clarity.wc.a.e(it)
                val scaledBitmap = com.microsoft.clarity.wc.a.b(bytes)
                    ?: throw RuntimeException("Scale image has a problem")

                val correctedOrientationBitmap = com.microsoft.clarity.wc.a.c(
                    scaledBitmap,
                    ExifInterface(ByteArrayInputStream(bytes))
                ) ?: throw RuntimeException("Orientation validator has a problem")

                saveBitmapToCache(fragment.requireContext(), correctedOrientationBitmap)
            }
            .subscribeOn(com.microsoft.clarity.et.a.b)
    }

    fun handleImageResultFromCamera(): q<Pair<FileName, FilePath>> {
        val context = fragment.context
            ?: return q.empty()

        return q.just(preferencesHelper.A())
            .map {
                //Bitmap scaling
                val width = com.microsoft.clarity.wc.a.a
                val height = com.microsoft.clarity.wc.a.b
                val options = BitmapFactory.Options().apply {
                    // The first decode only measures the bounds and allocates no pixels.
                    inJustDecodeBounds = true
                }
                BitmapFactory.decodeFile(it, options)
                // BitmapFactory rounds the sample size down to a power of two. A value of 4
                // decodes a 4000x3000 photo as 1000x750.
                options.inSampleSize = com.microsoft.clarity.wc.a.a(options, width, height)

                // This must be reset before the second decode. While it is true, decodeFile
                // returns null and fills only outWidth and outHeight.
                options.inJustDecodeBounds = false
                val bitmap = BitmapFactory.decodeFile(it, options)
                val scaledBitmap = bitmap?.let { decoded ->
                    com.microsoft.clarity.wc.a.d(com.microsoft.clarity.wc.a.a, com.microsoft.clarity.wc.a.b, decoded)
                } ?: throw RuntimeException("Scale image has a problem")

                //Bitmap orientation validator
                val correctedOrientationBitmap =
                    com.microsoft.clarity.wc.a.c(scaledBitmap, ExifInterface(it))
                        ?: throw RuntimeException("Orientation validator has a problem")

                //Save final bitmap
                saveBitmapToCache(context, correctedOrientationBitmap)
            }
            .subscribeOn(com.microsoft.clarity.et.a.b)
    }

}
