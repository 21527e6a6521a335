/*
 * Uploads queued post-ad images whenever the image map is delivered. The model's isImageUpdating
 * flag lets at most one upload start while it is set. An entry starts only if it is QUEUED and its
 * local file exists. On success the entry takes the server key and url and becomes UPLOADED, and
 * on failure it returns to QUEUED.
 */
package com.lorvotro.presentation.ui.postad.fragment.main.viewmodel

import com.lorvotro.core.common.domain.entity.UploadState
import com.lorvotro.domain.entity.FileName
import com.lorvotro.domain.entity.postad.PostAdImageObject

internal class ObserveImagesAction(private val model: PostAdViewModel) : (Map<FileName, PostAdImageObject>?) -> Unit {

    override fun invoke(map: Map<FileName, PostAdImageObject>?) {
        map?.let {
            if (it.isNotEmpty())
                for (mapItem in it) {
                    // Checked for each entry, so once an upload starts, the rest of the loop does
                    // nothing.
                    if (!model.isImageUpdating) {
                        if (mapItem.value.state == UploadState.QUEUED) {
                            with(model) {
                                // A null filePath is checked as an empty path.
                                if (fileUtil.fileExists(mapItem.value.filePath?.value ?: "")) {
                                    // Set before subscribing so the later loop steps in this call skip
                                    // their images; an image whose file is gone leaves it unset, so the
                                    // next queued image is uploaded instead.
                                    isImageUpdating = true
                                    val disposable =
                                        uploadImageUseCase.upload(mapItem.value.filePath)
                                            .handleObservableError()
                                            .doOnSubscribe {
                                                model.isImageUpdating = true
                                                // Progress is shown at subscription, and the list
                                                // notification is skipped while resubmitting.
                                                model.progressEvent.forceCall(true)
                                                if (!model.resubmitImageUpload)
                                                    notifyImagesList()
                                            }
                                            .doFinally {
                                                // Cleared on both success and failure, so the next
                                                // map event can start another queued image.
                                                isImageUpdating = false
                                                if (!resubmitImageUpload)
                                                    // The progress indicator is hidden only when not
                                                    // resubmitting.
                                                    progressEvent.forceCall(false)
                                                model.constructImagesList()
                                            }
                                            .subscribe({
                                                // Reset to false after each successful upload.
                                                isAllPhotosFilled.set(false)
                                                mapItem.value.key = it.key
                                                mapItem.value.filePath = it.url
                                                mapItem.value.state = UploadState.UPLOADED
                                                if (!model.resubmitImageUpload)
                                                    notifyImagesList()
                                                selectUploadedPrimaryImage()
                                            }, {
                                                // Back to QUEUED, so a later map event retries this
                                                // image. The disposable stored on the entry is
                                                // disposed.
                                                mapItem.value.state = UploadState.QUEUED
                                                mapItem.value.disposable?.dispose()
                                                selectUploadedPrimaryImage()
                                            })
                                    // Stored on the entry so that the error path above can dispose
                                    // it.
                                    mapItem.value.disposable = disposable
                                    model.addDisposable(disposable, null)
                                }
                            }
                        }
                    }
                }
        }
    }
}
