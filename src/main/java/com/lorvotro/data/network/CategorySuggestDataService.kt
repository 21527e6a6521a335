/*
 * Fetches category suggestions for search text as an Observable; a null province or city id is
 * left out of the query.
 */
package com.lorvotro.data.network

import com.lorvotro.data.entity.model.remote.CategorySuggestion

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Query

interface CategorySuggestDataService {

    @GET("v7.0.7/general/category-suggest")
    fun suggestion(
        @Query("q") searchText: String,
        @Query("r") provinceId: Long?,
        @Query("ct") cityId: Long?
    ): Observable<List<CategorySuggestion>>
}
