package com.lorvotro.core.common.domain.repository

/**
 * The getter returns a non-null String, so implementations must supply a value even before any
 * path is set.
 */
interface FileRepository {
    fun setTempImageFilePath(path: String)
    fun getTempImageFilePath(): String
}
