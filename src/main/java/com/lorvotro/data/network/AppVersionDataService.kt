/*
 * Fetches the app version record from the server as a one-shot Single.
 */
package com.lorvotro.data.network

import com.lorvotro.data.entity.model.remote.staticdata.AppVersion

import io.reactivex.Single

import retrofit2.http.GET

interface AppVersionDataService {

    @GET("v7.0.7/general/app/version")
    fun getAppVersion(): Single<AppVersion>
}
