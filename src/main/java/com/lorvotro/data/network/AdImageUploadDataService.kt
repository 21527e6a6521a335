/*
 * Declares a Retrofit call that posts listing images as one multipart request and emits the parsed
 * upload result.
 */
package com.lorvotro.data.network

import com.lorvotro.core.common.data.network.response.UploadImage
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PartMap

interface AdImageUploadDataService {
    @Multipart
    @POST("v7.0.7/listings/images")
    fun upload(@PartMap map: Map<String, @JvmSuppressWildcards RequestBody>)
            : Observable<UploadImage>
}
