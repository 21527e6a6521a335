/*
 * Pairs an image name with the OkHttp request body that carries its upload content.
 */
package com.lorvotro.domain.entity.postad

import okhttp3.RequestBody

class UploadImageObject(
    val name: String,
    val requestBody: RequestBody,
)
