/*
 * Lists the three states an image upload can be in.
 */
package com.lorvotro.trumpetds.ui.util

enum class ImageUploadState {
    QUEUED,
    UPLOADED,
    ERROR
}
