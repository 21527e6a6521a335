package com.lorvotro.core.common.domain.entity

/**
 * Each value currently matches the entry's ordinal, from 0 to 5.
 */
enum class UploadState(val value: Int) {
    EMPTY(0),
    UPLOADED(1),
    QUEUED(2),
    ERROR(3),
    UPLOADING(4),
    CANCELED(5)
}
