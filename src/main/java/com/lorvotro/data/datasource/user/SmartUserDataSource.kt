/*
 * Serves a signed-in user's profile, ratings, avatar and settings by combining the remote user
 * service with local DAOs and shared preferences. Paging state lives in volatile fields shared by
 * all calls: searchProfile and refreshProfile reset page before loadProfile builds the query map,
 * and getUserRate resets ratePage before rateLoadMore advances it. loadProfile picks the
 * own-profile or other-profile endpoint from the stored user row. clearUserInfo wipes the local
 * user, chat, favorite and draft tables.
 */
package com.lorvotro.data.datasource.user

import app.db.dao2.ChatTransactionDao
import app.repository.DataRepository
import app.db.dao2.ChatUnreadDao
import com.lorvotro.core.common.data.db.dao.FavoriteAdDao
import com.lorvotro.core.common.data.db.dao.PostAdDraftDao
import com.lorvotro.core.common.data.db.dao.UserDao
import com.lorvotro.core.common.data.db.entity.UserEntity
import com.lorvotro.core.common.data.preferences.AppPreferences
import com.lorvotro.core.common.data.preferences.PreferencesStore
import com.lorvotro.common.error.UnAuthorizedException
import com.lorvotro.data.entity.mapper.PreferencesMapper
import com.lorvotro.data.entity.model.remote.postad.UploadImage
import com.lorvotro.data.entity.model.remote.profile.ProfileResponse
import com.lorvotro.data.entity.model.remote.profile.ProfileResponseItem
import com.lorvotro.data.entity.model.remote.profile.UpdateUser
import com.lorvotro.data.entity.model.remote.reply.Reply
import com.lorvotro.data.extension.wrapCompletable
import com.lorvotro.data.extension.wrapFlowable
import com.lorvotro.data.extension.wrapObservable
import com.lorvotro.data.extension.wrapSingle
import com.lorvotro.data.network.UserDataService
import com.lorvotro.domain.entity.serp.SerpFilterObject
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import java.io.File
import java.io.FileNotFoundException
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Smart UserDataSource implementation which calls both remote & local data store
 */
class SmartUserDataSource @Inject constructor(
    @JvmField val userDao: UserDao,
    @JvmField val userApi: UserDataService,
    private val chatDao: ChatTransactionDao,
    private val chatUnreadDao: ChatUnreadDao,
    private val favoriteAdDao: FavoriteAdDao,
    @JvmField val userDataStore: PreferencesStore,
    @JvmField val preferencesMapper: PreferencesMapper,
    private val postAdDraftDao: PostAdDraftDao
) : UserMarker, DataRepository.UserMarker, DataRepository.UserDataSource {

    /**
     * Next listing page sent as "p"; reset to 1 by searchProfile and refreshProfile and
     * incremented only after another user's profile loads.
     */
    @Volatile
    var page = 1
    /**
     * Rating page sent as "p"; reset by getUserRate and incremented after each successful
     * rateLoadMore.
     */
    @Volatile
    private var ratePage = 1
    /**
     * Holds the last query map loadProfile built, assigned on each load.
     */
    private lateinit var queries: MutableMap<String, String>
    /**
     * When non-null, loadProfile sends a search query instead of the filter's queries;
     * refreshProfile clears it.
     */
    @Volatile
    var searchText: String? = null
    /**
     * Passed to ProfileQueryBuilder on each filter-based load.
     */
    @Volatile
    private var sortOrder = ""

    /**
     * A null success flag from the server maps to false.
     */
    override fun deleteAvatar(): Single<Boolean> =
        userApi.deleteAvatar()
            .map { it.success ?: false }
            .wrapSingle()

    /**
     * The four deletes run in one callable first. If any of them throws, the chain errors and the
     * draft removal is never subscribed.
     */
    override fun clearUserInfo(): Completable =
        Completable.fromCallable {
            userDao.remove()
            chatDao.removeAll()
            chatUnreadDao.removeAll()
            favoriteAdDao.remove()
        }
            .andThen(postAdDraftDao.remove())
            .wrapCompletable()

    fun uploadAvatar(path: String): Observable<UploadImage> = File(path)
        .let { file ->
            if (file.exists()) {
                // The part key embeds the file name, so a file a.jpg gives the key photo";
                // filename="a.jpg".
                val requestBody = file.asRequestBody("image/*".toMediaTypeOrNull())
                val map = hashMapOf(
                    "photo\"; filename=\"${file.name}\"" to requestBody
                )
                userApi.uploadAvatar(map)
                    .wrapObservable()
            } else {
                // A missing file yields a stream that errors with FileNotFoundException.
                Observable.error(FileNotFoundException(path))
            }
        }

    /**
     * Only stores the text; page is left as it is.
     */
    fun saveSearchText(searchText: String): Completable =
        Completable.fromAction { this.searchText = searchText }

    /**
     * With page 1 and the text set, loadProfile sends p=1 plus the search keys, and the filter is
     * null.
     */
    fun searchProfile(userId: Long,
                      searchText: String): Single<ProfileResponse> {
        page = 1
        this.searchText = searchText
        return loadProfile(null, userId)
    }

    /**
     * The first page of a profile's listings: the own profile for -1 or the stored user's id,
     * else the other user's public profile.
     */
    fun fetchProfile(filterObject: SerpFilterObject?, userId: Long): Single<List<ProfileResponseItem>> =
        loadProfile(filterObject, userId).map { it.data }

    fun fetchRateProfile(userId: Long): Single<List<ProfileResponseItem>> =
        getUserRate(userId).map { it.data }

    fun fetchMoreRates(userId: Long): Single<List<ProfileResponseItem>> =
        rateLoadMore(userId).map { it.data }

    /**
     * A userId of -1 is replaced by the stored user's id, and ratePage restarts at 1 before the
     * first fetch.
     */
    fun getUserRate(userId: Long): Single<ProfileResponse> {
        ratePage = 1
        return getUser().wrapSingle()
            .flatMap { rateLoadMore(if (userId == -1L) it.id else userId) }
    }

    /**
     * Because ratePage only grows on success, getUserRate followed by two rateLoadMore calls
     * requests p=1, 2 and 3. A failed call repeats the same page next time.
     */
    fun rateLoadMore(userId: Long): Single<ProfileResponse> {
        val params = hashMapOf("p" to ratePage.toString())
        return userApi.getUserRate(userId, params)
            .map { it.also { ratePage++ } }
            .wrapSingle()
    }

    /**
     * Clearing searchText makes loadProfile use the filter's queries from page 1.
     */
    fun refreshProfile(
            filterObject: SerpFilterObject?,
            userId: Long): Single<ProfileResponse> {
        page = 1
        searchText = null
        return loadProfile(filterObject, userId)
    }

    /**
     * A null searchText makes the Maybe complete empty instead of emitting.
     */
    fun getSearchText(): Maybe<String> =
        Maybe.fromCallable<String> { searchText }

    override fun count(): Flowable<Long> =
        userDao.count().map { it.toLong() }.wrapFlowable()

    /** Stored as given; UserCallable kind 1 reads it back. */
    override fun saveLastChatNotificationData(json: String): Completable = Completable.fromAction {
        (userDataStore as AppPreferences).sharedPreferences.edit().putString("CHAT_LAST_SHOWED_NOTIF_COUNT", json).apply()
    }

    /** Stored only while a user row exists. */
    override fun setUserClickedOnEditProfile(clicked: Boolean): Completable =
        userDao.count().firstOrError()
            .flatMapCompletable { count ->
                if (count > 0)
                    // With no user row, the flag is not written and the call completes anyway.
                    Completable.fromAction {
                        (userDataStore as AppPreferences).sharedPreferences.edit().putBoolean("USER_CLICKED_ON_EDIT_PROFILE", clicked).apply()
                    }
                else
                    Completable.complete()
            }

    /** Writes the profile the server returned into the stored user row; the other columns stay. */
    override fun signInUp(user: UpdateUser.Response): Completable = Completable.fromAction {
        // Null fields are stored as empty strings, and a null imageStatusId as 0.
        userDao.update(user.email.orEmpty(), user.nickname.orEmpty(), user.userImage.orEmpty(), user.imageStatusId ?: 0)
    }

    fun observeUser(): Flowable<UserEntity> =
        userDao.select().wrapFlowable()

    fun getUserInfo(): Single<UpdateUser.Response> =
        userApi.getUserInfo().wrapSingle()

    fun getUser(): Single<UserEntity> = userDao.selectOne()

    fun submitCommentReply(
            request: Reply.Request): Single<Reply.Response> =
        userApi.submitCommentReply(request)

    fun updateUserInfo(request: UpdateUser.Request):
            Single<UpdateUser.Response> =
        userApi.updateUserInfo(request)

    /**
     * A user row with id -1 counts as signed out and fails the Single with UnAuthorizedException.
     */
    private fun loadProfile(
            filterObject: SerpFilterObject?,
            userId: Long): Single<ProfileResponse> =
        getUser().doOnError { throw UnAuthorizedException("User is not logged in") }
            .flatMap { user ->
                if (user.id == -1L)
                    throw UnAuthorizedException("User is not logged in")

                // Building the map inside the callable reads page and searchText at subscription
                // time, not when loadProfile is called.
                Observable.fromCallable {
                    // A search text takes the place of the filter's queries
                    val built: MutableMap<String, String> = if (searchText != null) {
                        // For example, page 2 with text bike gives p=2, q=bike, r=0, ct=0.
                        mutableMapOf(
                            "p" to page.toString(),
                            "q" to (searchText ?: ""),
                            "r" to "0",
                            "ct" to "0"
                        )
                    } else {
                        ProfileQueryBuilder(filterObject, page, sortOrder, null).build()
                    }
                    queries = built
                    built
                }
                    .flatMapSingle { built ->
                        val currentUser = userDao.selectUser()
                        // A null current user never matches, so only -1 reaches getMyProfile in
                        // that case. The own-profile path does not advance page; only another
                        // user's profile does, after success.
                        if (userId == -1L || currentUser?.id == userId) {
                            userApi.getMyProfile(built, emptyList())
                        } else {
                            userApi.getProfile(userId, built, emptyList())
                                    .doOnSuccess { page++ }
                        }
                    }
                    .wrapObservable()
                    .singleElement()
                    .toSingle()
            }
}
