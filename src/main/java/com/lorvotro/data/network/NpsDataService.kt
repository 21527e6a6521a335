/*
 * Posts the same NpsRequest shape to either nps/create or user-nps/create; the method called picks
 * the endpoint, and both return an NpsResponse Single.
 */
package com.lorvotro.data.network

import com.lorvotro.data.entity.model.remote.nps.NpsRequest
import com.lorvotro.data.entity.model.remote.nps.NpsResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

interface NpsDataService {

    @POST("v7.0.7/nps/create")
    fun sendNps(@Body request: NpsRequest): Single<NpsResponse>

    @POST("v7.0.7/user-nps/create")
    fun sendUserNps(@Body request: NpsRequest): Single<NpsResponse>
}
