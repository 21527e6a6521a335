package app.repository

import com.lorvotro.data.entity.model.remote.profile.UpdateUser
import com.lorvotro.domain.entity.UserObject
import com.lorvotro.domain.entity.profile.ProfileObject
import com.lorvotro.domain.entity.profile.ProfileRequestType
import com.lorvotro.domain.entity.profile.UserProfileObject
import com.lorvotro.domain.entity.reply.ReplyObject
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single

/**
 * The user (profile) repository as the profile, account and session use cases see it. The same
 * repository is also imported as app.analytics2.DataRepository; those callers point here.
 */
interface DataRepository {
    val userDataSource: UserDataSource
    val userDetails: Single<UserProfileObject.Response>

    fun getProfileDetails(userId: Long, type: ProfileRequestType, searchText: String?): Single<ProfileObject>
    fun loadMoreProfileDetails(userId: Long, type: ProfileRequestType): Single<ProfileObject>
    /** Uploads the avatar at the given path; emits the uploaded image key. */
    fun searchText(url: String): Observable<String>
    fun sendReply(request: ReplyObject.Request): Single<ReplyObject.Response>
    fun updateUserProfile(request: UserProfileObject.Request): Single<UserProfileObject.Response>

    fun getUserMarker(): UserMarker
    fun getXmppMarker(): XmppMarker
    fun getLocationMarker(): LocationMarker
    /** The stored user, on every change. */
    fun getFlowableRepository(): Flowable<UserObject>
    fun getSingleRepository(): Single<UserObject>

    interface UserDataSource {
        fun deleteAvatar(): Single<Boolean>
        fun setUserClickedOnEditProfile(clicked: Boolean): Completable
    }

    interface UserMarker {
        fun count(): Flowable<Long>
        fun clearUserInfo(): Completable
        fun saveLastChatNotificationData(json: String): Completable
        fun signInUp(user: UpdateUser.Response): Completable
    }

    interface XmppMarker {
        fun clearXmppInfo(): Completable
        fun stopService(): Completable
    }

    interface LocationMarker {
        fun setSelectedLocationType(type: Int): Completable
    }
}
