package com.lorvotro.core.common.domain.usecase

import com.lorvotro.core.common.domain.repository.FileRepository
import javax.inject.Inject

/**
 * Writes through FileRepository, whose getter later returns the path as a non-null String.
 */
class SetTempCameraImagePathUseCase @Inject constructor(
    val fileRepository: FileRepository
)
