/*
 * Turns a file name and path into a QUEUED PostAdImageObject and keeps the name as the pair key,
 * the shape ImageHandlerAdd takes.
 */
package com.lorvotro.presentation.ui.postad.fragment.main.viewmodel

import com.lorvotro.core.common.domain.entity.UploadState
import com.lorvotro.domain.entity.FileName
import com.lorvotro.domain.entity.FilePath
import com.lorvotro.domain.entity.postad.PostAdImageObject

internal class ImageHandlerMapper : Function1<Pair<FileName, FilePath>,
        Pair<FileName, PostAdImageObject>> {

    override fun invoke(it: Pair<FileName, FilePath>): Pair<FileName, PostAdImageObject> {
        return it.first to PostAdImageObject(
            state = UploadState.QUEUED,
            filePath = it.second,
            fileName = it.first
        )
    }
}
