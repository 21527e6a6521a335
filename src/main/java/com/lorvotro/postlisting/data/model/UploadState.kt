/*
 * States of an upload, each paired with a fixed integer code.
 */
package com.lorvotro.postlisting.data.model

enum class UploadState(val value: Int) {
    EMPTY(0),
    UPLOADED(1),
    QUEUED(2),
    ERROR(3)
}
