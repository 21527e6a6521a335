/*
 * Declares the ad-posting operations. loadDraft returns a Maybe, which allows completing with no
 * draft at all. post and edit take the same PostAdRequestObject and both yield a
 * PostAdResponseObject, with edit also taking the ad id. category and attributes carry a
 * sendResume flag, and uploadImage takes multipart parts keyed by name.
 */
package domain

import io.reactivex.Maybe
import io.reactivex.Observable
import com.lorvotro.domain.entity.postad.PostAdRequestObject
import io.reactivex.Single
import okhttp3.RequestBody

import com.lorvotro.domain.entity.postad.PostAdResponseObject
import com.lorvotro.domain.entity.postad.PostAdDraftObject

interface PostAdRepository {
    fun loadDraft(): Maybe<PostAdDraftObject>
    fun category(id: Long, sendResume: Boolean): Single<*>
    fun attributes(id: Long, sendResume: Boolean): Observable<*>
    fun post(param: PostAdRequestObject): Single<PostAdResponseObject>
    fun getUserPostedAd(id: Long): Single<*>
    fun edit(request: PostAdRequestObject, id: Long): Single<PostAdResponseObject>
    fun uploadImage(map: Map<String, RequestBody>): Observable<*>
    fun optionSourceAttributes(attributes: List<Any>): Single<*>
    fun getVirtualAttributes(attributes: List<Long>): Single<*>
}
