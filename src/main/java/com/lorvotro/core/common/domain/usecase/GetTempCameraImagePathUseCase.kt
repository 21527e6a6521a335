/*
 * Holds an injected FileRepository as a public property and defines no operations.
 */
package com.lorvotro.core.common.domain.usecase

import com.lorvotro.core.common.domain.repository.FileRepository
import javax.inject.Inject

class GetTempCameraImagePathUseCase @Inject constructor(
    val fileRepository: FileRepository
)
