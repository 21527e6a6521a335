package com.lorvotro.postlisting.presentation.post_ad

import keys.FileName
import app.postlisting.attribute.ImageUploadItem
import com.lorvotro.core.common.domain.entity.UploadState
import com.lorvotro.postlisting.domain.usecase.UploadImageUseCase
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

class ImageUploadManager @Inject constructor(
    private val uploadImageUseCase: UploadImageUseCase
) {
    /**
     * SupervisorJob keeps one failed upload from cancelling the others.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val images = mutableMapOf<FileName, ImageUploadItem>()
    private val mutableImagesState: MutableStateFlow<List<ImageUploadItem>> =
        MutableStateFlow(emptyList())
    val imagesState = mutableImagesState.asStateFlow()
    private val activeJobs = mutableMapOf<FileName, Job>()

    var errorCallback: ((Throwable) -> Unit)? = null

    fun publishImages() {
        // toList emits a snapshot, so later map edits need another publish.
        mutableImagesState.value = images.values.toList()
    }

    // Starts queued uploads, keeping at most five running at the same time.
    fun uploadImage() {
        // Free slots are 5 minus running jobs, kept at zero or more because take rejects a
        // negative count; with 3 running, two queued items start.
        images.values
            .filter { it.uploadState == UploadState.QUEUED }
            .take((5 - activeJobs.size).coerceIn(0, 5))
            .forEach { image ->
                images[image.key]?.copy(
                    uploadState = UploadState.UPLOADING
                )?.let {
                    images[image.key] = it
                }
                publishImages()
                // A queued item must carry a filePath; a null one throws here before its job
                // starts.
                activeJobs[image.key] = uploadImageUseCase(image.filePath!!)
                    .onEach { fileName ->
                        images[image.key]?.copy(
                            fileName = fileName,
                            uploadState = UploadState.UPLOADED
                        )?.let {
                            images[image.key] = it
                        }
                        publishImages()
                    }.catch { ex ->
                        if (ex is CancellationException) return@catch
                        // Cancellation returns early above, so only real failures reach
                        // errorCallback and mark the item ERROR.
                        errorCallback?.invoke(ex)
                        images[image.key]?.copy(
                            uploadState = UploadState.ERROR
                        )?.let {
                            images[image.key] = it
                        }
                        publishImages()
                    }.onCompletion {
                        // This runs after success, failure or cancellation, so the slot is freed
                        // and refilled with the next queued items.
                        activeJobs.remove(image.key)
                        uploadImage()
                    }.launchIn(scope)
            }
    }
}
