/*
 * Retrofit calls for user data. They update and read user info, upload and delete the avatar, load
 * profiles with or without a user id, load user ratings and post review replies. Profile reads
 * combine free-form filters from a query map with a repeated locationID[] list. Every call returns
 * a Single except the avatar upload, which returns an Observable.
 */
package com.lorvotro.data.network

import com.lorvotro.core.common.data.network.response.UploadImage
import com.lorvotro.data.entity.model.remote.profile.ProfileResponse
import com.lorvotro.data.entity.model.remote.profile.SuccessModel
import com.lorvotro.data.entity.model.remote.profile.UpdateUser
import com.lorvotro.data.entity.model.remote.reply.Reply
import io.reactivex.Observable
import io.reactivex.Single
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PartMap
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface UserDataService {
    @POST("v7.0.7/user/update")
    fun updateUserInfo(@Body requestModel: UpdateUser.Request)
            : Single<UpdateUser.Response>

    @GET("v7.0.7/user/profile")
    fun getUserInfo()
            : Single<UpdateUser.Response>

    @Multipart
    @POST("v7.0.7/user/addImage")
    fun uploadAvatar(@PartMap map: Map<String, @JvmSuppressWildcards RequestBody>)
            : Observable<UploadImage>

    @DELETE("v7.0.7/user/deleteImage")
    fun deleteAvatar(): Single<SuccessModel>

    /**
     * Each district id becomes its own locationID[] parameter. An empty list adds none, which
     * leaves only the query map entries.
     */
    @GET("v7.0.7/my/profile")
    fun getMyProfile(@QueryMap queries: Map<String, @JvmSuppressWildcards String>,
                     @Query("locationID[]") districts: List<Long>)
            : Single<ProfileResponse>

    @GET("v7.0.7/users/{USER_ID}")
    fun getProfile(@Path("USER_ID") userId: Long,
                   @QueryMap queries: Map<String, @JvmSuppressWildcards String>,
                   @Query("locationID[]") districts: List<Long>)
            : Single<ProfileResponse>

    @GET("v7.0.7/users/rates/{USER_ID}")
    fun getUserRate(@Path("USER_ID") userId: Long,
                    @QueryMap queries: Map<String, @JvmSuppressWildcards String>)
            : Single<ProfileResponse>

    @POST("v7.0.7/rate/reply-review")
    fun submitCommentReply(@Body requestModel: Reply.Request): Single<Reply.Response>

}
