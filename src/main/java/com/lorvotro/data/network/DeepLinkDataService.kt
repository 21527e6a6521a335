/*
 * Resolves a url into a DeepLink response by passing it as the url query parameter.
 */
package com.lorvotro.data.network

import com.lorvotro.data.entity.model.remote.deeplink.DeepLink

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Query

interface DeepLinkDataService {

    @GET("v7.0.7/general/deep-link")
    fun getDeepLink(@Query("url") url: String): Single<DeepLink.Response>
}
