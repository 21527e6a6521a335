package com.lorvotro.core.common.domain.usecase

import com.lorvotro.core.common.domain.repository.FileRepository
import javax.inject.Inject

/**
 * Writes through FileRepository; null clears the stored path.
 */
class SetTempCameraImagePathUseCase @Inject constructor(
    val fileRepository: FileRepository
) {
    fun setTempImageFilePath(path: String?) = fileRepository.setTempImageFilePath(path)
}
