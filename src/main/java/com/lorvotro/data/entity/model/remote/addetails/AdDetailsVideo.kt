/*
 * Holds a video source, which is required, and an optional thumbnail.
 */
package com.lorvotro.data.entity.model.remote.addetails

data class AdDetailsVideo(
    val thumbnail: String?,
    val src: String
)
