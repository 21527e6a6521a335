package com.lorvotro.postlisting.presentation.post_ad

import app.location.model.FileName2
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
     * SupervisorJob keeps one failed upload from cancelling the others. Uploads run on the main
     * thread, where the view model edits the same maps, and each is dispatched, so its job is
     * stored before it can finish.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    val images = mutableMapOf<FileName2, ImageUploadItem>()
    private val mutableImagesState: MutableStateFlow<List<ImageUploadItem>> =
        MutableStateFlow(emptyList())
    val imagesState = mutableImagesState.asStateFlow()
    val activeJobs = mutableMapOf<FileName2, Job>()

    var onError: ((Throwable) -> Unit)? = null

    fun publishImages() {
        // toList emits a snapshot, so later map edits need another publish.
        mutableImagesState.value = images.values.toList()
    }

    // Starts queued uploads, keeping at most five running at the same time.
    fun uploadImage() {
        // Free slots are 5 minus running jobs, kept at zero or more because take rejects a
        // negative count; with 3 running, two queued items start.
        images.entries
            .filter { it.value.uploadState == UploadState.QUEUED }
            .take((5 - activeJobs.size).coerceIn(0, 5))
            .forEach { (fileName, image) ->
                images[fileName]?.copy(
                    uploadState = UploadState.UPLOADING
                )?.let {
                    images[fileName] = it
                }
                publishImages()
                // A queued item must carry a filePath; a null one throws here before its job
                // starts.
                // The upload emits the server's key of the image.
                activeJobs[fileName] = uploadImageUseCase.repository.uploadImage(image.filePath!!.path)
                    .onEach { key ->
                        images[fileName]?.copy(
                            key = key as String,
                            uploadState = UploadState.UPLOADED
                        )?.let {
                            images[fileName] = it
                        }
                        publishImages()
                    }.catch { ex ->
                        if (ex is CancellationException) return@catch
                        // Cancellation returns early above, so only real failures reach
                        // onError and mark the item ERROR.
                        onError?.invoke(ex)
                        images[fileName]?.copy(
                            uploadState = UploadState.ERROR
                        )?.let {
                            images[fileName] = it
                        }
                        publishImages()
                    }.onCompletion {
                        // This runs after success, failure or cancellation, so the slot is freed
                        // and refilled with the next queued items.
                        activeJobs.remove(fileName)
                        uploadImage()
                    }.launchIn(scope)
            }
    }
}
