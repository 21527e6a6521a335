/*
 * Adapts a flow of gallery objects into a flow of media files by mapping each element with
 * mapToMediaFile before passing the list downstream.
 */
package com.lorvotro.presentation.ui.main.fragment.view

import com.lorvotro.domain.entity.postad.PostAdGalleryObject
import kotlinx.coroutines.flow.FlowCollector

class GalleryMediaFlowCollector(
    private val downstream: FlowCollector<List<Any>?>
) : FlowCollector<List<PostAdGalleryObject>?> {

    override suspend fun emit(value: List<PostAdGalleryObject>?) {
        downstream.emit(
            value?.map {
                it.mapToMediaFile()
            }
        )
    }
}
