/*
 * Processes a camera activity result off the main thread and delivers the loaded images twice: to
 * ImageProvider's channel, then to the fragment's resultCallback. The temporary capture path comes
 * from the provider, or from the file repository if the provider has none. The temporary image is
 * cleared whether loading succeeds or fails.
 */
package com.lorvotro.postlisting.api

import android.content.Context
import androidx.activity.result.ActivityResult
import com.lorvotro.core.common.presentation.util.ImageProvider
import io.sentry.android.core.SentryLogcatAdapter
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TakePictureResultHandler(
    private val fragment: PostListingFragment,
    private val context: Context,
    private val result: ActivityResult
) {

    suspend fun run() {
        val imagePair = withContext(Dispatchers.IO) {
            with(fragment.imageProvider) {
                var resolvedPath: String? = tempImagePath ?: run {
                    tempImagePathGetter.fileRepository.getTempImageFilePath()
                }
                // A URI is built from the path only when that file exists; otherwise
                // loadCameraImages receives a null URI.
                var fileUri = tempImageUri ?: resolvedPath?.let { path ->
                    val file = File(path)
                    if (file.exists()) ImageProvider.getFileUri(context, file) else null
                }

                // Any exception is logged and becomes null, so a failed capture sends nothing and
                // invokes no callback.
                val images = try {
                    loadCameraImages(context, resolvedPath, fileUri, result.data)
                } catch (e: Exception) {
                    SentryLogcatAdapter.e("ImageProvider", "Failed to process camera image", e)
                    null
                } finally {
                    clearTempImage()
                }
                images?.also { channel.trySend(it) }
            }
        }

        // Runs after withContext returns, back on the caller's dispatcher, which is the main
        // thread when launched from lifecycleScope.
        imagePair?.let { fragment.resultCallback?.invoke(it) }
    }
}
