package com.lorvotro.data.datasource.user

import app.db.dao2.ChatTransactionDao
import app.db.dao2.ChatUnreadDao
import com.microsoft.clarity.dao.FavoriteAdDao
import com.microsoft.clarity.dao.PostAdDraftDao
import com.microsoft.clarity.dao.UserDao
import com.microsoft.clarity.datasource.UserDataSource
import com.microsoft.clarity.drawer.PopulateDrawerMenuData
import com.microsoft.clarity.entity.UserEntity
import com.microsoft.clarity.extensions.orFalse
import com.microsoft.clarity.filter.SerpFilterResult
import com.microsoft.clarity.http.MediaType
import com.microsoft.clarity.http.RequestBody
import com.microsoft.clarity.preferences.Preferences
import com.microsoft.clarity.query.ProfileQueryBuilder
import com.microsoft.clarity.reactive.Completable
import com.microsoft.clarity.reactive.Flowable
import com.microsoft.clarity.reactive.Maybe
import com.microsoft.clarity.reactive.Observable
import com.microsoft.clarity.reactive.Single
import com.lorvotro.common.error.UnAuthorizedException
import com.lorvotro.data.entity.model.remote.postad.UploadImage
import com.lorvotro.data.entity.model.remote.profile.ProfileResponse
import com.lorvotro.data.entity.model.remote.profile.UpdateUser
import com.lorvotro.data.entity.model.remote.reply.Reply
import com.lorvotro.data.extension.wrapCompletable
import com.lorvotro.data.extension.wrapFlowable
import com.lorvotro.data.extension.wrapObservable
import com.lorvotro.data.extension.wrapSingle
import com.lorvotro.data.network.UserDataService
import com.lorvotro.domain.entity.serp.SerpFilterObject
import java.io.File
import kotlin.jvm.Volatile

/**
 * Smart UserDataSource implementation which calls both remote & local data store
 */
class SmartUserDataSource(
    private val userDao: UserDao,
    private val userDataService: UserDataService,
    private val chatDao: ChatTransactionDao,
    private val chatUnreadDao: ChatUnreadDao,
    private val favoriteAdDao: FavoriteAdDao,
    private val postAdDraftDao: PostAdDraftDao,
    private val preferences: Preferences,
    populateDrawerMenuData: PopulateDrawerMenuData
) : UserDataSource {

    /**
     * Paging and search state are read and written from the threads reactive chains run on.
     */
    @Volatile
    private var page = 1
    @Volatile
    private var ratePage = 1
    private lateinit var queries: MutableMap<String, String>
    @Volatile
    private var searchText: String? = null
    @Volatile
    private var sortOrder = ""

    override fun deleteAvatar(): Single<Boolean> =
        userDataService.deleteAvatar()
            .map { it.success.orFalse() }
            .wrapSingle()

    /**
     * The preference is written only when a user row exists; with a count of 0 this completes
     * without writing.
     */
    override fun setUserClickedOnEditProfile(clicked: Boolean): Completable =
        userDao.count().firstOrError()
            .flatMapCompletable { count ->
                if (count > 0)
                    userDao.select().firstOrError()
                        .flatMapCompletable { Completable.fromAction { preferences.setUserClickedOnEditProfile(clicked) } }
                else
                    Completable.complete()
            }

    override fun clearPostAdDrafts(): Completable =
        Completable.fromCallable {
            // These tables are cleared before the drafts; if any delete throws, draft removal
            // never runs.
            userDao.delete()
            chatDao.delete()
            chatUnreadDao.delete()
            favoriteAdDao.delete()
        }
            .andThen(postAdDraftDao.remove().ignoreElement())
            .wrapCompletable()

    override fun uploadAvatar(path: String): Observable<UploadImage> = File(path)
        .let { file ->
            if (file.exists()) {
                val requestBody = RequestBody.create(MediaType.parse("image/*"), file)
                // The key closes the part name and appends a filename, so the part header carries
                // the file's name.
                val map = hashMapOf(
                    "photo\"; filename=\"${file.name}\"" to requestBody
                )
                userDataService.uploadAvatar(map)
                    .wrapObservable()
            } else {
                // A missing file yields a stream that never emits, errors or completes.
                Observable.never()
            }
        }

    override fun saveSearchText(searchText: String): Completable =
        Completable.fromAction { this.searchText = searchText }

    override fun searchProfile(userId: Long,
                               searchText: String): Single<ProfileResponse> {
        // A new search restarts paging at the first page.
        page = 1
        this.searchText = searchText
        return loadProfile(null, userId)
    }

    override fun getUserRate(userId: Long): Single<ProfileResponse> {
        // Restarts rating paging so rateLoadMore fetches page 1 first.
        ratePage = 1
        return getUser().wrapSingle()
            .flatMap { rateLoadMore(if (userId == -1L) it.id else userId) }
    }

    override fun rateLoadMore(userId: Long): Single<ProfileResponse> {
        val params = hashMapOf("p" to ratePage.toString())
        return userDataService.getUserRate(userId, params)
            .map { it.also { ratePage++ } }
            .wrapSingle()
    }

    override fun saveUserInfo(response: UpdateUser.Response): Completable =
        Completable.fromAction { userDao.update(response) }.wrapCompletable()

    override fun loadProfileWithFilter(
            filterResult: SerpFilterResult,
            userId: Long): Single<ProfileResponse> =
        loadProfile(filterResult.filters, userId).wrapSingle()

    override fun refreshProfile(
            filterResult: SerpFilterResult,
            userId: Long): Single<ProfileResponse> {
        // Clearing searchText makes loadProfile build its queries from the filter instead.
        page = 1
        searchText = null
        return loadProfile(filterResult.filters, userId)
    }

    /**
     * A null searchText completes the Maybe empty rather than emitting.
     */
    override fun getSearchText(): Maybe<String> =
        Maybe.fromCallable<String> { searchText }

    override fun getUserCount(): Flowable<Int> =
        userDao.count().wrapFlowable()

    override fun observeUser(): Flowable<UserEntity> =
        userDao.select().wrapFlowable()

    override fun getUserInfo(): Single<UpdateUser.Response> =
        userDataService.getUserInfo().wrapSingle()

    override fun isLoggedIn() = preferences.isLoggedIn()

    override fun getUser(): Single<UserEntity> = userDao.selectUser()

    override fun resetUserClickedOnEditProfile() {
        preferences.setUserClickedOnEditProfile(false)
    }

    override fun submitCommentReply(
            request: Reply.Request): Single<Reply.Response> =
        userDataService.submitCommentReply(request)

    override fun updateUserInfo(request: UpdateUser.Request):
            Single<UpdateUser.Response> =
        userDataService.updateUserInfo(request)

    private fun loadProfile(
            filterObject: SerpFilterObject?,
            userId: Long): Single<ProfileResponse> =
        getUser().doOnError { throw UnAuthorizedException("User is not logged in") }
            .flatMap { user ->
                if (user.id == -1L)
                    // An id of -1 on the stored user is treated as logged out.
                    throw UnAuthorizedException("User is not logged in")

                // Queries are built at subscription time, so they read the page and searchText
                // current then.
                Observable.fromCallable {
                    // A search text takes the place of the filter's queries
                    if (searchText != null) {
                        // With page 2 and searchText "car" this gives {p=2, q=car, r=0, ct=0}.
                        queries = mutableMapOf()
                        queries["p"] = page.toString()
                        queries["q"] = searchText ?: ""
                        queries["r"] = "0"
                        queries["ct"] = "0"
                    } else {
                        queries = ProfileQueryBuilder(filterObject, page, sortOrder, null).build()
                    }
                }
                    .flatMapSingle {
                        val currentUser = userDao.findUser()
                        // A userId of -1 or the stored user's own id requests the own-profile
                        // endpoint.
                        if (userId == -1L || currentUser?.id == userId) {
                            userDataService.getMyProfile(queries, emptyList())
                        } else {
                            userDataService.getProfile(userId, queries, emptyList())
                                    .doOnSuccess { page++ }
                        }
                    }
                    .wrapObservable()
                    .singleElement()
                    .toSingle()
            }
}
