/*
 * Serves user and profile data to the domain layer by casting the injected user data source to
 * SmartUserDataSource and using its DAO, remote API and preference store. The local user row feeds
 * the user streams and getUserInfo, and userDetails checks that row before it fetches from the
 * server. getProfileDetails resets paging on the data source and loads the first page, and
 * loadMoreProfileDetails continues without any reset. Both hand the raw response list to
 * buildProfile. The stored USER_CLICKED_ON_EDIT_PROFILE flag is read while mapping, and
 * buildProfile can clear it.
 */
package com.lorvotro.data.repository

import com.lorvotro.core.common.data.db.entity.UserEntity
import com.lorvotro.core.common.data.preferences.AppPreferences
import com.lorvotro.core.common.general.extension.orFalse
import com.lorvotro.data.datasource.mychats.MyChatsMarker
import com.lorvotro.data.datasource.location.LocationMarker
import com.lorvotro.data.datasource.user.SmartUserDataSource
import com.lorvotro.data.datasource.user.UserMarker
import com.lorvotro.data.datasource.user.UserCallable
import com.lorvotro.data.entity.mapper.DomainMappers
import com.lorvotro.common.error.UnAuthorizedException
import com.lorvotro.domain.entity.UserObject
import com.lorvotro.data.entity.mapper.mapComment
import com.lorvotro.data.entity.mapper.mapListings
import com.lorvotro.data.entity.mapper.mapRate
import com.lorvotro.data.entity.mapper.mapRateBanner
import com.lorvotro.data.entity.mapper.mapSocialNetwork
import com.lorvotro.data.entity.mapper.mapUpdateProfileNotice
import com.lorvotro.data.entity.model.remote.comment.Comments
import com.lorvotro.data.entity.model.remote.comment.RateBanner
import com.lorvotro.data.entity.model.remote.profile.ProfileResponseItem
import com.lorvotro.data.entity.model.remote.profile.ProfileSerp
import com.lorvotro.data.entity.model.remote.profile.UpdateUser
import com.lorvotro.data.entity.model.remote.profile.UserProfile
import com.lorvotro.data.entity.model.remote.reply.Reply
import com.lorvotro.domain.entity.DomainObject
import com.lorvotro.domain.entity.chat.ChatLastShowedNotifCount
import com.lorvotro.domain.entity.comment.CommentTitleObject
import com.lorvotro.domain.entity.profile.ProfileCategoryObject
import com.lorvotro.domain.entity.profile.ProfileDetailsObject
import com.lorvotro.domain.entity.profile.ProfileImageStatus
import com.lorvotro.domain.entity.profile.ProfileInfoObject
import com.lorvotro.domain.entity.profile.ProfileObject
import com.lorvotro.domain.entity.profile.ProfileRequestType
import com.lorvotro.domain.entity.profile.ProfileShopObject
import com.lorvotro.domain.entity.profile.UserExpertObject
import com.lorvotro.domain.entity.profile.UserLocationObject
import com.lorvotro.domain.entity.profile.UserProfileObject
import com.lorvotro.domain.entity.reply.ReplyObject
import com.lorvotro.domain.entity.serp.SerpFilterObject
import app.location.SerpFilterState
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody
import org.osmdroid.tileprovider.modules.CompletableUseCase
import repository.DataRepository
import java.io.File
import javax.inject.Inject

/**
 * Each member reaches data through casts of the injected markers to concrete types, so injecting a
 * different implementation makes those calls throw ClassCastException.
 */
class UserRepositoryImpl2 @Inject constructor(
    val dataSource: UserMarker,
    val chatsDataSource: MyChatsMarker,
    val locationDataSource: LocationMarker
) : DataRepository, app.repository.DataRepository {

    /**
     * The data source object is cast again on each access, and the cast fails only when the
     * property is read.
     */
    override val userDataSource: app.repository.DataRepository.UserDataSource
        get() = dataSource as SmartUserDataSource

    /** The signed-in user's account details from the server; fails with UnAuthorizedException when no user (or the id -1) is stored. */
    override val userDetails: Single<UserProfileObject.Response>
        get() = getUserInfo().onErrorResumeNext { Single.error(UnAuthorizedException("User is not logged in")) }
            .flatMap {
                // Throwing inside flatMap becomes an error signal on the returned Single, so
                // subscribers receive UnAuthorizedException rather than a crash.
                if (it.id == -1L) throw UnAuthorizedException("User is not logged in")
                (dataSource as SmartUserDataSource).getUserInfo()
            }
            .map { DomainMappers.toUserProfileResponse(it, clickedOnEditProfile()) }

    /**
     * This getter and the two below return the constructor arguments themselves, cast to the
     * DataRepository marker interfaces.
     */
    override fun getUserMarker() = dataSource as app.repository.DataRepository.UserMarker

    override fun getXmppMarker() = chatsDataSource as app.repository.DataRepository.XmppMarker

    override fun getLocationMarker() = locationDataSource as app.repository.DataRepository.LocationMarker

    /**
     * mapFlowableErrors handles the errors of the userDao stream, and each row it emits becomes a
     * UserObject through toUserObject.
     */
    override fun getFlowableRepository(): Flowable<UserObject> =
        CompletableUseCase.mapFlowableErrors((dataSource as SmartUserDataSource).userDao.select()).map { toUserObject(it) }

    override fun getSingleRepository(): Single<UserObject> = getUserInfo().map { toUserObject(it) }

    /**
     * The argument is used as a local file path and uploaded as the avatar, not searched.
     */
    override fun searchText(url: String) = uploadAvatar(url)

    /**
     * Defaults to false when the flag has never been written.
     */
    private fun clickedOnEditProfile() = ((dataSource as SmartUserDataSource).userDataStore as AppPreferences)
        .sharedPreferences.getBoolean("USER_CLICKED_ON_EDIT_PROFILE", false)

    override fun getUserInfo(): Single<UserEntity> {
        val userSingle = (dataSource as SmartUserDataSource).userDao.selectOne()
        // Errors from selectOne are printed and still passed downstream, and the flatMap emits the
        // same entity unchanged.
        val checkedSingle = userSingle.doOnError { it.printStackTrace() }
        return checkedSingle.flatMap { Single.just(it) }
    }

    override fun user(): Flowable<UserProfileObject> {
        val users = CompletableUseCase.mapFlowableErrors((dataSource as SmartUserDataSource).userDao.select())
        return users.map { it as UserProfileObject }
    }

    override fun getChatLastShowedNotifCount(): Single<ChatLastShowedNotifCount> {
        // UserCallable with id 1 runs against the data source. A null result leaves the Maybe
        // empty, and toSingle then yields a count of (0, 0).
        val maybe = Maybe.fromCallable(UserCallable(dataSource as SmartUserDataSource, 1))
        return maybe.map { it as ChatLastShowedNotifCount }.toSingle(ChatLastShowedNotifCount(0, 0))
    }

    override fun uploadAvatar(url: String): Observable<String> {
        val userDataSource = dataSource as SmartUserDataSource
        val file = File(url)
        // A missing file never emits
        val observable: Observable<*> = if (!file.exists()) {
            Observable.never<Any>()
        } else {
            val mediaType = "image/*".toMediaTypeOrNull()
            val body = file.asRequestBody(mediaType)
            val parts = mutableMapOf("photo\"; filename=\"" + file.name + "\"" to body)
            CompletableUseCase.mapObservableErrors(userDataSource.userApi.uploadAvatar(parts))
        }
        // Each upload response is emitted as its toString text.
        return observable.map { it.toString() }
    }

    override fun updateUserProfile(updateUserParams: UserProfileObject.Request): Single<UserProfileObject.Response> {
        // Copies name, email, city and neighborhood from the domain request into the API request.
        val single = (dataSource as SmartUserDataSource).userApi.updateUserInfo(
            UpdateUser.Request(
                updateUserParams.name,
                updateUserParams.email,
                updateUserParams.cityId,
                updateUserParams.neighborhoodId
            )
        )
        // The edit-profile flag is passed as false here, not read from preferences as userDetails
        // does.
        return single.map { DomainMappers.toUserProfileResponse(it, false) }
    }

    override fun sendReply(replyRequest: ReplyObject.Request): Single<ReplyObject.Response> {
        val single = (dataSource as SmartUserDataSource).userApi.submitCommentReply(
            Reply.Request(
                Reply.RateParams(
                    replyRequest.replyParams.rateId,
                    replyRequest.replyParams.comment
                )
            )
        )
        // Only the success flag and message of the reply response reach the domain.
        return single.map { ReplyObject.Response(it.success, it.message) }
    }

    override fun getProfileDetails(
        id: Long,
        type: ProfileRequestType,
        encodedUserId: String?
    ): Single<ProfileObject> {
        // Used as an expression, so this when must cover every ProfileRequestType value.
        return when (type) {

            ProfileRequestType.ADS -> {
                // Both branches restart paging from the first page
                val single = if (encodedUserId == null) {
                    // Without an encoded id the first page uses an empty default filter and no
                    // search text. With one, the encoded id becomes the search text and no filter
                    // is sent.
                    val filterParams = defaultFilterParams()
                    val userDataSource = dataSource as SmartUserDataSource
                    // page and searchText are stored on the data source object, so later calls on
                    // that object see the values set here.
                    userDataSource.page = 1
                    userDataSource.searchText = null
                    userDataSource.fetchProfile(filterParams.filterObject, id)
                } else {
                    val userDataSource = dataSource as SmartUserDataSource
                    userDataSource.page = 1
                    userDataSource.searchText = encodedUserId
                    userDataSource.fetchProfile(null, id)
                }
                // buildProfile is given this repository so it can reach the preference store.
                single.map { buildProfile(this, it) }
            }

            ProfileRequestType.RATE -> {
                // Loads the rate profile, and no paging fields are reset on this path.
                val single = (dataSource as SmartUserDataSource).fetchRateProfile(id)
                single.map { buildProfile(this, it) }
            }
        }
    }

    /**
     * Continues from whatever page and searchText getProfileDetails left on the data source. The
     * ADS branch builds a fresh default filter on every call.
     */
    override fun loadMoreProfileDetails(id: Long, type: ProfileRequestType): Single<ProfileObject> {
        return when (type) {
            ProfileRequestType.ADS -> {
                val filterParams = defaultFilterParams()
                // Only this branch routes its errors through mapSingleErrors.
                val single = CompletableUseCase.mapSingleErrors((dataSource as SmartUserDataSource).fetchProfile(filterParams.filterObject, id))
                single.map { buildProfile(this, it) }
            }

            ProfileRequestType.RATE -> {
                val single = (dataSource as SmartUserDataSource).fetchMoreRates(id)
                single.map { buildProfile(this, it) }
            }
        }
    }

    companion object {

        /** The stored user row as the domain user. */
        fun toUserObject(user: UserEntity) = with(user) {
            // The fields are copied in order, and the stored image status id becomes a
            // ProfileImageStatus.
            UserObject(id, mobileNumber, emailAddress, xTicket, notificationKey, chatId, nickname, isChatEnabled,
                chatNotifications, avatar, ProfileImageStatus.getStateById(imageStatusId))
        }

        /**
         * Built fresh on each call, so callers never share the mutable filter lists.
         */
        fun defaultFilterParams() = SerpFilterState(
            SerpFilterObject(),
            null,
            null,
            mutableListOf(),
            mutableListOf()
        )

        /**
         * Walks the response items in order. A profile item becomes the header, while serp,
         * comment and rateBanner items are appended as rows in arrival order, and any other type
         * is skipped. For example, [profile, comment (totalCount 10, 3 entries), serp (2
         * listings)] gives the header, then a title of 10, three comments and two listings.
         */
        fun buildProfile(repository: UserRepositoryImpl2, data: List<ProfileResponseItem>): ProfileObject {
            // Read before the loop so that the notice mapping sees the value as it was before any
            // reset below.
            var type = ((repository.dataSource as SmartUserDataSource).userDataStore as AppPreferences)
                .sharedPreferences.getBoolean("USER_CLICKED_ON_EDIT_PROFILE", false)
            var profile: UserProfile? = null
            val items = mutableListOf<DomainObject>()
            for (responseItem in data) {
                when (responseItem.type) {
                    "profile" -> {
                        // A later profile item replaces an earlier one, and a payload that is not
                        // a UserProfile sets the header back to null.
                        profile = responseItem.data as? UserProfile
                    }
                    "serp" -> {
                        items.addAll(
                            mapListings(
                                (responseItem.data as ProfileSerp).listings, 0, null
                            )
                        )
                    }
                    "comment" -> {
                        // Each comment item adds a title row with the total count and then its
                        // mapped comments. A null comment list adds only the title.
                        val titleComments = responseItem.data as Comments
                        items.add(
                            CommentTitleObject(
                                titleComments.totalCount
                            )
                        )
                        val listComments = responseItem.data as Comments
                        val comments = listComments.data
                        items.addAll(comments?.map { mapComment(it) }
                            .orEmpty())
                    }
                    "rateBanner" -> {
                        val banner = responseItem.data as RateBanner

                        items.add(
                            mapRateBanner(
                                banner
                            )
                        )
                    }
                }

            }
            // With no profile item the header stays null. Absent nested fields stay null, and each
            // mapped list is copied into an ArrayList.
            val data2: ProfileDetailsObject? = profile?.let { profile1 ->
                ProfileDetailsObject(
                    profile1.userId,
                    profile1.encodedUserId,
                    profile1.name,
                    profile1.registeredAt,
                    profile1.image,
                    ProfileImageStatus.Companion.getStateById(profile1.imageStatusId),
                    profile1.listingsCount,
                    profile1.invoicesCount,
                    profile1.profileInfo?.let { info ->
                        ProfileInfoObject(
                            info.aboutMe,
                            info.socials?.map {
                                mapSocialNetwork(
                                    it
                                )
                            }
                                ?.let { ArrayList(it) },
                            info.category?.let { category ->
                                ProfileCategoryObject(
                                    category.id,
                                    category.name
                                )
                            },
                            info.specialties?.map {
                                UserExpertObject(
                                    it
                                )
                            }?.let { ArrayList(it) },
                            info.locations?.map {
                                UserLocationObject(
                                    it
                                )
                            }
                                ?.let { ArrayList(it) },
                            info.currentShop?.let { workPlace ->
                                ProfileShopObject(
                                    workPlace.id,
                                    workPlace.name,
                                    workPlace.image,
                                    workPlace.url
                                )
                            }
                        )
                    },
                    profile1.rate?.let { mapRate(it) },
                    showRateAndReviewTab = profile1.showRateAndReviewTab,
                    updateProfileNotice = profile1.updateProfileNotice?.let { mapUpdateProfileNotice(it, type) }
                )
            }
            val profileObject = ProfileObject(data2, items)
            // A notice that is always shown resets the stored edit-profile click
            if (profileObject.profile?.updateProfileNotice?.alwaysShow.orFalse()) {
                val editor = ((repository.dataSource as SmartUserDataSource).userDataStore
                    as AppPreferences).sharedPreferences.edit()
                editor.putBoolean("USER_CLICKED_ON_EDIT_PROFILE", false)
                // apply saves asynchronously. The notice in this result was already mapped with
                // the old flag value, so only later calls see false.
                editor.apply()
            }
            return profileObject
        }
    }
}
