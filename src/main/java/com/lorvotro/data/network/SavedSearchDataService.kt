/*
 * Retrofit endpoints for the user's saved searches: fetch one page of them, create one from a
 * request body, or delete one by id, each as an RxJava Single that emits the parsed response or an
 * error.
 */
package com.lorvotro.data.network

import com.lorvotro.data.entity.model.remote.savedsearch.NewSaveSearch
import com.lorvotro.data.entity.model.remote.savedsearch.SavedSearch
import com.lorvotro.domain.entity.savedsearch.DeleteSaveSearchResponseObject
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface SavedSearchDataService {

    @GET("v7.0.7/user/saved-search")
    fun load(@Query("p") page: Int): Single<List<SavedSearch>>

    @POST("v7.0.7/user/saved-search")
    fun save(@Body request: NewSaveSearch.Request): Single<NewSaveSearch.Response>

    @DELETE("v7.0.7/user/saved-search/{id}")
    fun delete(@Path("id") id: String): Single<DeleteSaveSearchResponseObject>
}
