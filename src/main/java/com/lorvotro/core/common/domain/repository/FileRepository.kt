package com.lorvotro.core.common.domain.repository

/**
 * The getter returns null until a path is set; setting null clears it.
 */
interface FileRepository {
    fun setTempImageFilePath(path: String?)
    fun getTempImageFilePath(): String?
}
