/*
 * Holds an ad image's key, primary flag, UploadState, file path and name. Its Disposable is marked
 * transient, so field-based serializers skip it.
 */
package com.lorvotro.domain.entity.postad

import com.lorvotro.core.common.domain.entity.UploadState
import com.lorvotro.domain.entity.DomainObject
import com.lorvotro.domain.entity.FileName
import com.lorvotro.domain.entity.FilePath
import io.reactivex.disposables.Disposable

data class PostAdImageObject(
    var key: String? = null,
    var primary: Boolean = false,
    var state: UploadState,
    @Transient var disposable: Disposable? = null,
    val filePath: FilePath?,
    var fileName: FileName?
) : DomainObject
