/*
 * Posts a list of attribute requests as one JSON array and returns the check result as a Single.
 */
package com.lorvotro.data.network

import com.lorvotro.data.entity.model.remote.galvelio.GalveLio
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

interface GalveLioDataService {

    @POST("v7.0.7/listings/galveLio")
    fun check(@Body attributes: List<GalveLio.Request>): Single<GalveLio.Response>
}
