/*
 * Hands the map of file names to image objects, including a null map, straight to the fragment's
 * setImageList.
 */
package com.lorvotro.presentation.ui.postad.fragment.main.view

import com.lorvotro.domain.entity.FileName
import com.lorvotro.domain.entity.postad.PostAdImageObject

internal class LoadAddedImagesHandler(
    private val fragment: PostAdFragment
) : (Map<FileName, PostAdImageObject>?) -> Unit {
    override fun invoke(data: Map<FileName, PostAdImageObject>?) {
        fragment.setImageList(data)
    }
}
