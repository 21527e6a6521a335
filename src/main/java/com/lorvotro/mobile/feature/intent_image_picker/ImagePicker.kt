package com.lorvotro.mobile.feature.intent_image_picker

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.support.v4.app.Fragment
import android.support.v4.content.FileProvider
import android.util.Pair

import com.lorvotro.mobile.Lorvotro

import io.reactivex.Observable

import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

/**
 * Picks pictures through the system's camera and gallery apps. The answer (see [handleResult]) is
 * each picture copied into the app's cache, as its local path and an id (the time it was taken in).
 */
class ImagePicker {

    /** The camera's picture is written here; kept in the preferences while the camera app runs. */
    private var cameraPath: String?
        get() = Lorvotro.getInstance().getPreferences().getString(KEY_CAMERA_PATH, null)
        set(value) {
            Lorvotro.getInstance().getPreferences().edit().putString(KEY_CAMERA_PATH, value).apply()
        }

    fun openCamera(activity: Activity) {
        activity.startActivityForResult(cameraIntent(activity), REQUEST_CAMERA)
    }

    fun openCamera(fragment: Fragment) {
        fragment.startActivityForResult(cameraIntent(fragment.requireContext()), REQUEST_CAMERA)
    }

    fun openGallery(activity: Activity, multiple: Boolean) {
        activity.startActivityForResult(galleryIntent(multiple), REQUEST_GALLERY)
    }

    fun openGallery(fragment: Fragment, multiple: Boolean) {
        fragment.startActivityForResult(galleryIntent(multiple), REQUEST_GALLERY)
    }

    /**
     * The pictures of a camera or gallery answer; null for any other request or a cancelled one.
     * [pickedCount] pictures are already held by the caller, so at most [MAX_IMAGES] less that many
     * are taken from a multiple pick.
     */
    fun handleResult(context: Context, requestCode: Int, resultCode: Int, data: Intent?, pickedCount: Int): Observable<Pair<String, Long>>? {
        if (resultCode != Activity.RESULT_OK) {
            return null
        }
        return when (requestCode) {
            REQUEST_CAMERA -> {
                val path = cameraPath ?: return null
                cameraPath = null
                Observable.just(Pair(path, System.currentTimeMillis()))
            }
            REQUEST_GALLERY -> {
                val uris = ArrayList<Uri>()
                val clipData = data?.clipData
                if (clipData != null) {
                    for (i in 0 until minOf(clipData.itemCount, maxOf(MAX_IMAGES - pickedCount, 1))) {
                        uris.add(clipData.getItemAt(i).uri)
                    }
                } else {
                    data?.data?.let { uris.add(it) }
                }
                val appContext = context.applicationContext
                Observable.fromIterable(uris).map { uri -> copyToCache(appContext, uri) }
            }
            else -> null
        }
    }

    private fun cameraIntent(context: Context): Intent {
        val file = File(context.externalCacheDir ?: context.cacheDir, "photo-${System.currentTimeMillis()}.jpg")
        val photoUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            FileProvider.getUriForFile(context, "${context.packageName}.ImageProvider", file)
        } else {
            Uri.fromFile(file)
        }
        cameraPath = file.path
        return Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
    }

    private fun galleryIntent(multiple: Boolean): Intent =
            Intent(Intent.ACTION_GET_CONTENT)
                    .setType("image/*")
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiple)

    private fun copyToCache(context: Context, uri: Uri): Pair<String, Long> {
        val id = System.nanoTime()
        val file = File(context.cacheDir, "picked-$id.jpg")
        val input: InputStream = context.contentResolver.openInputStream(uri)
                ?: throw IllegalStateException("Cannot read $uri")
        input.use { source -> FileOutputStream(file).use { source.copyTo(it) } }
        return Pair(file.absolutePath, id)
    }

    companion object {
        const val REQUEST_GALLERY = 1004
        const val REQUEST_CAMERA = 1005
        const val MAX_IMAGES = 8
        private const val KEY_CAMERA_PATH = "IMAGE_PICKER_CAMERA_PATH"
    }
}
