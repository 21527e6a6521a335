/*
 * Inserts an image entry into imageMapLive, keyed by file name, so a later entry with the same
 * name replaces the earlier one.
 */
package com.lorvotro.presentation.ui.postad.fragment.main.viewmodel

import com.lorvotro.domain.entity.FileName
import com.lorvotro.domain.entity.postad.PostAdImageObject

internal class ImageHandlerAdd(
    private val viewModel: PostAdViewModel
) : Function1<Pair<FileName, PostAdImageObject>, Unit> {

    override fun invoke(pair: Pair<FileName, PostAdImageObject>) {
        // When there is no map yet, a new mutable map holding only this pair is created.
        if (viewModel.imageMapLive.value == null) {
            viewModel.imageMapLive.value = mutableMapOf(pair)
        } else {
            viewModel.imageMapLive.value?.let {
                it[pair.first] = pair.second
                // The same map instance is assigned again so that LiveData notifies its observers
                // of the in-place change.
                viewModel.imageMapLive.value = it
            }
        }
    }
}
