/*
 * Retrofit calls returning theme options and configuration as raw, unparsed response bodies.
 */
package com.lorvotro.data.network

import io.reactivex.Observable
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Url

interface ConfigDataService {
    @GET("v7.0.7/theme-options")
    fun themeOptions(): Observable<ResponseBody>

    @GET
    @Headers("Cache-Control: no-cache")
    fun config(@Url url: String): Observable<ResponseBody>
}
