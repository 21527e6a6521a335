/*
 * Retrofit endpoints for shared reference data such as complaint types, feedback categories, top
 * filters, locations, categories, form groups and static attributes, plus a version endpoint for
 * that data. None of them take parameters. Each returns an Observable, which for a plain Retrofit
 * call emits the one parsed body and then completes, or signals an error.
 */
package com.lorvotro.data.network

import app.config.FormGroup
import app.config.StaticAttribute
import com.lorvotro.data.entity.model.remote.staticdata.Category
import com.lorvotro.data.entity.model.remote.staticdata.Complaint
import com.lorvotro.data.entity.model.remote.staticdata.Feedback
import com.lorvotro.data.entity.model.remote.staticdata.Province
import com.lorvotro.data.entity.model.remote.staticdata.StaticDataVersion
import com.lorvotro.data.entity.model.remote.staticdata.TopFilters
import io.reactivex.Observable
import retrofit2.http.GET

interface StaticDataService {
    @GET("v7.0.7/general/complaint-types")
    fun complaints(): Observable<List<Complaint>>

    @GET("v7.0.7/general/feedback/categories")
    fun feedbacks(): Observable<List<Feedback>>

    @GET("v7.0.7/general/top/filters")
    fun topFilters(): Observable<TopFilters>

    @GET("v7.0.7/general/locations")
    fun getProvinceList(): Observable<List<Province>>

    @GET("v7.0.7/general/categories")
    fun categories(): Observable<List<Category>>

    /**
     * FormGroup and StaticAttribute come from the app.config package, not from the remote model
     * package used by the other calls.
     */
    @GET("v7.0.7/general/form-groups")
    fun formGroups(): Observable<List<FormGroup>>

    @GET("v7.0.7/general/static-data/version")
    fun staticDataVersion(): Observable<StaticDataVersion>

    @GET("v7.0.7/general/static-attributes")
    fun staticAttributes(): Observable<List<StaticAttribute>>
}
