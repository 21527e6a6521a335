/*
 * Upload states, each tied to a fixed integer code held in value.
 */
package com.lorvotro.common.util

enum class UploadState(
    val value: Int
) {
    EMPTY(0),
    UPLOADED(1),
    QUEUED(2),
    ERROR(3)
}
