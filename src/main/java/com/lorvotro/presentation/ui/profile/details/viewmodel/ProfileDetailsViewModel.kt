/*
 * Drives a profile screen: it loads a profile and its list through use cases, then keeps one
 * running item list for either the ads tab or the rate tab, with search, paging, tab switching and
 * refresh. Each load response goes through updateItems, which edits the shared items and ads lists
 * and then publishes items to itemsLiveData. requestType, searchQuery and userId are shared by
 * every request and decide what the next load asks for. userId has to be set before loadProfile or
 * loadMore runs, or they fall back to 0.
 */
package com.lorvotro.presentation.ui.profile.details.viewmodel

import action2.ProfileDetailsSearchAction
import action2.ProfileDetailsTabAction
import androidx.lifecycle.LiveDataReactiveStreams
import androidx.lifecycle.MutableLiveData
import com.lorvotro.core.common.general.extension.orFalse
import com.lorvotro.core.common.general.extension.orZero
import com.lorvotro.domain.entity.AdObject
import com.lorvotro.domain.entity.DomainObject
import com.lorvotro.domain.entity.LoadMoreObject
import com.lorvotro.domain.entity.SearchEmptyStateObject
import com.lorvotro.domain.entity.UserObject
import com.lorvotro.domain.entity.profile.ProfileDetailsEmptyStateObject
import com.lorvotro.domain.entity.profile.ProfileDetailsObject
import com.lorvotro.domain.entity.profile.ProfileDetailsTabObject
import com.lorvotro.domain.entity.profile.ProfileObject
import com.lorvotro.domain.entity.profile.ProfileRequestType
import com.lorvotro.domain.entity.profile.TabObject
import com.lorvotro.domain.entity.serp.SerpFilterObject
import com.lorvotro.presentation.adapter.ActionType
import com.lorvotro.presentation.adapter.AdapterItem
import com.lorvotro.presentation.common.extension.mapLiveData
import com.lorvotro.presentation.common.extension.switchMapLiveData
import com.lorvotro.presentation.common.extension.toSingleEvent
import com.lorvotro.presentation.common.view.BaseViewModel
import app.viewmodel.AppUpdateDialogEvent
import reactive.toFlowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import app.usecase2.GetProfileDetailsUseCaseParam
import app.usecase2.GetProfileDetailsUseCase
import app.usecase2.GetUserDetailsUseCase
import app.usecase2.LoadMoreProfileDetailsUseCaseParam
import app.usecase2.LoadMoreProfileDetailsUseCase
import app.usecase2.UpdateUserStatusUseCase
import com.lorvotro.domain.entity.profile.UserProfileObject
import app.usecase6.CountUseCase
import app.usecase6.FlowableRepositoryUseCase
import app.usecase6.UpdateUserProfileUseCase

/**
 * getUserCountUseCase is not stored as a field; it is used only to build isOwner.
 */
class ProfileDetailsViewModel @Inject constructor(
    private val getProfileDetailsUseCase: GetProfileDetailsUseCase,
    private val loadMoreProfileSerpDetailsDetailsUseCase: LoadMoreProfileDetailsUseCase,
    private val getUserUseCase: FlowableRepositoryUseCase,
    getUserCountUseCase: CountUseCase,
    private val setUserClickedOnEditProfileUseCase: UpdateUserStatusUseCase,
    private val getUserInfoUseCase: GetUserDetailsUseCase,
    private val updateDbUserUseCase: UpdateUserProfileUseCase
) : BaseViewModel() {

    /**
     * selectTab and toggleEditProfileNotice change fields of the stored value in place without
     * assigning it again, so observers are not notified of those edits.
     */
    val profileDetailsLiveData = MutableLiveData<ProfileDetailsObject>()
    /**
     * Every assignment here passes the same items instance, so observers get one mutable list that
     * changes between emissions.
     */
    val itemsLiveData = MutableLiveData<ArrayList<DomainObject>>()

    val userAdsLiveData = MutableLiveData<Pair<AdObject, List<DomainObject>>>()
    val userAdsState = userAdsLiveData.toSingleEvent()

    val actionLiveData = MutableLiveData<Any>()
    val actionState = actionLiveData.toSingleEvent()

    /**
     * items is everything shown, including placeholders and empty states; ads keeps the ads-tab
     * data that fetchUserAds hands out.
     */
    private val items = arrayListOf<DomainObject>()
    private val ads = arrayListOf<DomainObject>()

    var userId: Long? = null
    private var requestType: ProfileRequestType = ProfileRequestType.ADS
    private var searchQuery: String? = null

    private val searchSubject = PublishSubject.create<String>()

    private val loadingLiveData = MutableLiveData<Boolean>(false)
    val loadingState = loadingLiveData.toSingleEvent()

    /**
     * If the count is zero the inner LiveData never emits, so isOwner stays unset; otherwise each
     * profile emission compares ids, e.g. stored user 42 and userId 42 gives true, and a null user
     * gives false.
     */
    val isOwner = LiveDataReactiveStreams.fromPublisher(getUserCountUseCase.toFlowable())
        .mapLiveData { count -> count > 0 }
        .switchMapLiveData { isNotZero ->
            if (isNotZero) {
                LiveDataReactiveStreams.fromPublisher(getUserUseCase.toFlowable())
            } else {
                MutableLiveData<UserObject>()
            }
        }
        .switchMapLiveData { userObject ->
            // Compared again once a profile is loaded, which names the own profile's id.
            profileDetailsLiveData.mapLiveData { userId != null && userObject?.id == userId }
        }

    val updateNoticeEvent = MutableLiveData<Any>()
    var selectRateTabOnLoad = false


    /**
     * Search text waits 500 ms for typing to stop, and repeating the same text is skipped; errors
     * are swallowed, so later texts still arrive.
     */
    init {
        val disposable = searchSubject.debounce(500, TimeUnit.MILLISECONDS)
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                requestType = ProfileRequestType.ADS
                // Because q is not null and refresh is true, updateItems takes its search branch.
                loadProfile(it, true)
            }, {
            })
        addDisposable(disposable, null)
    }

    /**
     * A null dataList leaves both lists unchanged; ads grows only while the ads tab is active.
     */
    private fun appendItems(profileSerpObject: ProfileObject): ArrayList<DomainObject> {
        profileSerpObject.dataList?.let {
            items.addAll(it)
            if (requestType == ProfileRequestType.ADS) {
                ads.addAll(it.toList())
            }
        }
        return items
    }

    // 502 is the ads tab, 501 the reviews tab
    fun selectTab(tabObject: TabObject) {
        if (tabObject.id == 502) {
            if (requestType != ProfileRequestType.ADS) {
                profileDetailsLiveData.value?.tabObject?.defaultTab =
                    tabObject.id
                requestType =
                    ProfileRequestType.ADS
                itemsLiveData.value = withLoadMore(true)
                // The ads tab reloads with the last remembered search text.
                loadProfile(
                    searchQuery,
                    refresh = false
                )
            }
        } else if (tabObject.id == 501) {
            if (requestType != ProfileRequestType.RATE) {
                profileDetailsLiveData.value?.tabObject?.defaultTab =
                    tabObject.id
                requestType =
                    ProfileRequestType.RATE
                itemsLiveData.value = withLoadMore(true)
                // The list is not empty here, so reloadProfile adds no second placeholder.
                reloadProfile(false)
            }
        }
    }

    /**
     * Unlike appendItems, this fills ads whatever the active tab is.
     */
    private fun replaceItems(profileSerp: ProfileObject): ArrayList<DomainObject> {
        items.clear()
        ads.clear()
        profileSerp.dataList?.let {
            items.addAll(it)
            ads.addAll(it.toList())
        }
        return items
    }

    fun loadProfile(q: String?, refresh: Boolean) {
        // Only ads-tab queries are remembered, so a rate-tab load keeps the previous ads search.
        if (requestType == ProfileRequestType.ADS)
            searchQuery = q

        val data = GetProfileDetailsUseCaseParam(
            userId = userId.orZero(),
            type = requestType,
            searchText = q
        )
        val disposable = getProfileDetailsUseCase.convert(data).handleSingleError()
            .subscribe({ result ->
                val it = result as ProfileObject
                val isSearch = q != null
                // The own profile is asked for with userId -1; the loaded profile names its id.
                if (userId == -1L) userId = it.profile?.userId

                // selectRateTabOnLoad is a one-shot flag and is cleared by the first response
                // whether it is used or not.
                val shouldBackToDefaultTab = selectRateTabOnLoad
                        && it.profile?.showRateAndReviewTab.orFalse()
                selectRateTabOnLoad = false

                // When the rate tab is wanted, this response is only used for the header;
                // selectTab then switches to RATE and starts a new load instead of calling
                // updateItems.
                if (shouldBackToDefaultTab) {
                    val tabObj = attachTabs(
                        it,
                        501
                    )
                    val tab = tabObj?.tabObject?.tabs?.first { it.id == 501 }
                    if (tab != null) {
                        profileDetailsLiveData.value = tabObj
                        selectTab(tab)
                    } else {
                        updateItems(it, isSearch, refresh)
                    }
                } else {
                    updateItems(it, isSearch, refresh)
                }
            }, {
                // On failure the loading state is turned off and a trailing load-more placeholder
                // is dropped so no spinner stays in the list.
                if (loadingLiveData.value == true) {
                    loadingLiveData.value = false
                }
                if (items.lastOrNull() is LoadMoreObject) {
                    items.removeLast()
                    itemsLiveData.value = items
                }
            })
        // Load requests are registered under DATA_TAG, apart from the untagged subscriptions.
        addDisposable(disposable, DATA_TAG)
    }

    /**
     * The placeholder is added only when nothing is shown yet; passing a null query makes the load
     * count as non-search.
     */
    fun reloadProfile(isShowLoading: Boolean) {
        if (itemsLiveData.value.isNullOrEmpty()) {
            val loadMoreObject = LoadMoreObject()
            items.add(loadMoreObject)
            itemsLiveData.value = items
        }
        loadProfile(null, isShowLoading)
    }

    /**
     * Sets tabObject on the profile object itself and returns that object, or null when the
     * response has no profile.
     */
    private fun attachTabs(profileSerpObject: ProfileObject, tab: Int?) =
        profileSerpObject.profile?.apply {
            tabObject =
                ProfileDetailsTabObject.createTabs(
                    profileSerpObject.dataList.isNullOrEmpty(),
                    showRateAndReviewTab,
                    tab,
                    requestType
                )
        }

    fun fetchUserAds(adObject: AdObject) {
        // Single.just passes the ads list reference, so receivers see later changes to it.
        val disposable = Single.just(ads).subscribe({
            userAdsLiveData.value = adObject to it
        }, {
        })
        addDisposable(disposable, null)
    }

    fun loadMore() {
        // Paging sends only userId and requestType; a null userId becomes 0.
        val data = LoadMoreProfileDetailsUseCaseParam(userId.orZero(), requestType)
        val disposable =
            loadMoreProfileSerpDetailsDetailsUseCase.convert(data)
                .handleSingleError()
                .subscribe({ profileSerpObject ->
                    itemsLiveData.value = appendItems(profileSerpObject as ProfileObject)
                }, {
                    // A failed page removes the trailing placeholder and keeps the loaded items.
                    if (items.lastOrNull() is LoadMoreObject) {
                        items.removeLast()
                        itemsLiveData.value = items
                    }
                })
        addDisposable(disposable, DATA_TAG)
    }

    fun observeActions(observable: Observable<AdapterItem>) {
        val disposable = observable.subscribe({ action ->
            when (action.type) {
                ActionType.SELECT_PROFILE_DETAILS_TAB_LAYOUT -> selectTab(
                    (action as ProfileDetailsTabAction).data
                )
                ActionType.PROFILE_DETAILS_SEARCH -> searchSubject.onNext((action as ProfileDetailsSearchAction).data)
                // These item clicks are wrapped in AppUpdateDialogEvent for actionState; action
                // types not listed are ignored.
                ActionType.AD, ActionType.SHOP, ActionType.COMMENT_REPLY,
                ActionType.SOCIAL_NETWORK -> actionLiveData.value = AppUpdateDialogEvent(action)
                else -> {
                }
            }
        }, {
        })
        addDisposable(disposable, null)
    }

    fun withLoadMore(isOn: Boolean): ArrayList<DomainObject> {
        // With a profile header present, items and ads are cleared and refilled from a
        // ProfileObject built around it; without one, the current items are kept.
        val fetchedItems = profileDetailsLiveData.value?.let {
            replaceItems(ProfileObject(it))
        } ?: items
        if (isOn) {
            fetchedItems.add(LoadMoreObject())
        }
        return fetchedItems
    }

    /**
     * The fetched user is stored first, and only once that completes is the profile reloaded with
     * loading on; a failed fetch only prints the stack trace.
     */
    fun refreshProfileInfo() {
        val disposable = getUserInfoUseCase.execute(null)
            .handleSingleError()
            .subscribe({
                val updateDisposable =
                    updateDbUserUseCase.buildCompletable(it as UserProfileObject.Response).handleCompletableError()
                        .subscribe {
                            // The screen rebinds the same profile while loading is on.
                            loadingLiveData.value = true
                            reloadProfile(true)
                        }
                addDisposable(updateDisposable, null)
            }, {
                it.printStackTrace()
            })
        addDisposable(disposable, null)
    }

    /**
     * Three cases: a non-search refresh on the ads tab rebuilds the header and replaces items; a
     * non-search refresh on another tab, or a load without refresh, appends to the list after
     * resetting it or dropping the trailing placeholder; a search resets and then appends.
     */
    private fun updateItems(profileSerp: ProfileObject, isSearch: Boolean, isShowLoading: Boolean) {
        if (!isSearch && isShowLoading && requestType == ProfileRequestType.ADS) {
            val profileTabObj = attachTabs(profileSerp, null)
            profileDetailsLiveData.value = profileTabObj
            loadingLiveData.value = false
            replaceItems(profileSerp)
        } else if (!isSearch) {
            if (isShowLoading) {
                loadingLiveData.value = false
                withLoadMore(false)
            } else if (items.lastOrNull() is LoadMoreObject) {
                items.removeLast()
            }
            appendItems(profileSerp)
        } else {
            withLoadMore(false)
            appendItems(profileSerp)
        }
        // An empty response gets an empty-state row, e.g. search text "x" with no results adds a
        // SearchEmptyStateObject carrying searchQuery, and a non-search load adds the profile
        // empty state with the ownership flag.
        if (profileSerp.dataList.isNullOrEmpty()) {
            if (isSearch) {
                items.add(
                    SearchEmptyStateObject(
                        SerpFilterObject(searchQuery), canFilter = false, canSaveSearch = false
                    )
                )
            } else {
                items.add(ProfileDetailsEmptyStateObject(isOwner.value.orFalse()))
            }
        }
        itemsLiveData.value = items
    }

    fun toggleEditProfileNotice() {
        // With alwaysShow null, notNoticed is true, so showEditProfileNotice becomes false and the
        // use case gets true.
        val notNoticed = !profileDetailsLiveData.value?.updateProfileNotice?.alwaysShow.orFalse()
        profileDetailsLiveData.value?.updateProfileNotice?.showEditProfileNotice =
            !notNoticed
        val disposable = setUserClickedOnEditProfileUseCase.execute(notNoticed)
            .subscribe()
        addDisposable(disposable, null)
        // postValue is used, so observers get the event on a later main-thread pass.
        updateNoticeEvent.postValue(AppUpdateDialogEvent(Unit))
    }

    companion object {
        /**
         * Tag that groups the load and paging subscriptions.
         */
        private const val DATA_TAG = "DATA_TAG"
    }
}
