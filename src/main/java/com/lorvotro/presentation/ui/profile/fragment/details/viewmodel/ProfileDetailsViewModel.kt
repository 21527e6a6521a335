/*
 * Backs a user's profile details screen by loading the profile and a paged list of ads or ratings,
 * then publishing them through LiveData. Requests go getProfile → fetchProfile →
 * handleProfileResponse. The response is either merged into the domainObjects list
 * (replaceDataList, appendDataList, prepareList) or used to open the rate tab. requestType,
 * searchQuery and domainObjects are shared state: tab selection and debounced search change
 * requestType and then reload. Each load waits until isOwner has a value, because the empty state
 * needs it.
 */
package com.lorvotro.presentation.ui.profile.fragment.details.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataReactiveStreams
import androidx.lifecycle.MutableLiveData
import preferences.PreferencesHelper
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
import com.lorvotro.presentation.common.extension.map
import com.lorvotro.presentation.common.extension.observeOnce
import com.lorvotro.presentation.common.extension.switchMap
import com.lorvotro.presentation.common.view.BaseViewModel
import profiledetails.SearchAction
import action.SelectTabAction
import com.lorvotro.presentation.adapter.BaseAction
import extensions.isTrue
import formatting.formatUserId
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject
import livedata.AbsentLiveData
import java.util.concurrent.TimeUnit
import app.usecase2.GetProfileDetailsUseCase
import profile.LoadMoreProfileSerpDetailsUseCase
import profile.ProfileDetailsRequest
import profile.SetUserClickedOnEditProfileUseCase
import event.Event
import user.GetUserCountUseCase
import com.lorvotro.core.common.domain.usecase.GetUserUseCase
import usecase.invoke

/**
 * ViewModel for handling the profile details screen.
 * Manages data fetching, UI state updates, and actions related to the profile screen.
 */
class ProfileDetailsViewModel constructor(
    private val getProfileDetailsUseCase: GetProfileDetailsUseCase,
    private val loadMoreProfileSerpDetailsDetailsUseCase: LoadMoreProfileSerpDetailsUseCase,
    private val getUserUseCase: GetUserUseCase,
    getUserCountUseCase: GetUserCountUseCase,
    private val setUserClickedOnEditProfileUseCase: SetUserClickedOnEditProfileUseCase,
    private val preferencesHelper: PreferencesHelper,
) : BaseViewModel() {

    /**
     * Read when building each request, and by isOwner; isOwner is false while this is null.
     */
    var userId: Long? = null
    /**
     * Set on every ADS-type fetch, including to null, so switching back to the ads tab reuses the
     * last ads query.
     */
    var searchQuery: String? = null
    val profileDetails = MutableLiveData<ProfileDetailsObject>()
    /**
     * Receives the domainObjects instance itself rather than a copy, so observers hold the list
     * that later loads keep changing.
     */
    val domainObjectsLiveData = MutableLiveData<MutableList<DomainObject>>()
    val userAdsLiveData = MutableLiveData<Pair<Long, List<AdObject>>>()
    val actionLiveData = MutableLiveData<Event<BaseAction>>()

    /**
     * Backing list for the adapter; a trailing LoadMoreObject marks a load in progress and is
     * stripped before results are appended.
     */
    private val domainObjects = mutableListOf<DomainObject>()
    /**
     * Refilled with every ad on a replace, but appended to only while requestType is ADS.
     */
    private val adObjects = mutableListOf<AdObject>()
    /**
     * Selects the endpoint for the next request; changed by tab selection and reset to ADS by
     * every search.
     */
    private var requestType: ProfileRequestType = ProfileRequestType.ADS
    /**
     * Fed from observeListener with PROFILE_DETAILS_SEARCH queries.
     */
    private val searchSubject = PublishSubject.create<String>()
    /**
     * Consumed by the first successful fetch, which opens on the rate tab if the profile offers
     * it.
     */
    var shouldSelectRateTab: Boolean = false

    /**
     * A signed-in user is inferred from a user count above zero; only then is the user stream
     * subscribed, otherwise AbsentLiveData is used.
     */
    val currentUser: LiveData<UserObject> = LiveDataReactiveStreams.fromPublisher(getUserCountUseCase.invoke()).map {
        it > 0
    }.switchMap {
        if (it) {
            LiveDataReactiveStreams.fromPublisher(getUserUseCase.invoke())
        } else {
            AbsentLiveData.create()
        }
    }

    /**
     * True only when a user id is set and matches the current user's id.
     */
    val isOwner: LiveData<Boolean> = currentUser.map { it?.id == userId && userId != null }

    init {
        // Waits for 500 ms of quiet and drops a repeat of the same query; each query that passes
        // reloads ads from the top as a search.
        searchSubject.debounce(500, TimeUnit.MILLISECONDS)
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                requestType = ProfileRequestType.ADS
                getProfile(it, true)
            }, {}).track()
    }

    val updateNoticeLiveData: MutableLiveData<Event<Unit>> = MutableLiveData()

    /**
     * Updates the edit profile notice state and records the click on edit profile.
     */
    fun updateEditProfileNotice() {
        // Example: when alwaysShow is true, showValue is false, the notice flag becomes true and
        // false is stored through the use case.
        val showValue = profileDetails.value?.updateProfileNotice?.alwaysShow.isTrue().not()

        profileDetails.value?.updateProfileNotice?.showEditProfileNotice =
            showValue.not()

        setUserClickedOnEditProfileUseCase(showValue).subscribe().track()

        updateNoticeLiveData.postValue(Event(Unit))
    }

    /**
     * Requests profile details once the owner state is known.
     * @param query The search query, if provided.
     * @param isLoadingFromTop Whether the data should reload from the top.
     */
    fun getProfile(query: String?, isLoadingFromTop: Boolean) {
        val action = {
            fetchProfile(query, isLoadingFromTop)
        }

        // With no owner value yet, the fetch is deferred until isOwner first emits.
        if (isOwner.value == null) {
            observeOnce(this.isOwner) {
                action()
            }
        } else {
            action()
        }
    }

    /**
     * Fetches profile details and updates the state accordingly.
     */
    fun fetchProfile(query: String?, isLoadingFromTop: Boolean) {
        // Rating fetches keep the saved ads query untouched.
        if (requestType == ProfileRequestType.ADS) {
            searchQuery = query
        }

        val request = ProfileDetailsRequest(formatUserId(userId), requestType, query)
        val single = applySchedulers(getProfileDetailsUseCase(request))

        single.subscribe({
            // A non-null query, even an empty one, sends the response down the search branch.
            val wasSearching = query != null
            val shouldDefaultToRateTab = shouldSelectRateTab && it.profile?.showRateAndReviewTab.isTrue()
            // Cleared before branching, so a later reload never switches tabs again.
            shouldSelectRateTab = false

            if (shouldDefaultToRateTab) {
                // 501 is the rate and review tab, passed as the default so createTabs marks it
                // selected.
                val rateTabProfile = attachTabs(it, 501)
                val rateTabFound = rateTabProfile?.tabObject?.tabs?.first { tab ->
                    tab.id == 501
                }?.let { tabObject ->
                    profileDetails.value = rateTabProfile
                    // Sets requestType to RATE and triggers a rating load, so this response's list
                    // is not shown.
                    onTabSelected(tabObject)
                    true
                } ?: false

                // Without tabs the response is handled as a normal load.
                if (!rateTabFound) {
                    handleProfileResponse(
                        response = it,
                        wasSearching = wasSearching,
                        isLoadingFromTop = isLoadingFromTop
                    )
                }
            } else {
                handleProfileResponse(
                    response = it,
                    wasSearching = wasSearching,
                    isLoadingFromTop = isLoadingFromTop
                )
            }
        }, {
            // On failure only the loading placeholder is removed, and the list is republished only
            // if one was removed.
            val isLoadMoreRemoved = removeLoadMore()
            if (isLoadMoreRemoved) {
                domainObjectsLiveData.value = domainObjects
            }
        }).track("DATA_TAG")
    }

    private fun handleProfileResponse(response: ProfileObject, wasSearching: Boolean, isLoadingFromTop: Boolean) {
        // Only an unsearched, from-top ads load rebuilds the header and the whole list.
        if (!wasSearching && isLoadingFromTop && requestType == ProfileRequestType.ADS) {
            // Process the data list for ads
            val profile = attachTabs(response, null)
            profileDetails.value = profile
            replaceDataList(response)
        } else if (!wasSearching) {
            // Handle loading more ads or profile data
            removeLoadMore()
            // Paging or rating loads drop the placeholder and append.
            appendDataList(response)
        } else {
            // Handle search results and append data
            prepareList(false)
            // Search results first reset the list from the current profile details, then append.
            appendDataList(response)
        }

        // Check if the data list is empty and show the appropriate state
        if (response.dataList.isNullOrEmpty()) {
            // An empty page adds an empty-state row: a search empty state carrying searchQuery, or
            // a profile empty state that depends on ownership.
            domainObjects.add(
                if (wasSearching) {
                    SearchEmptyStateObject(SerpFilterObject(searchQuery), false, false)
                } else {
                    ProfileDetailsEmptyStateObject(isOwner.value.isTrue())
                }
            )
        }

        // Update the LiveData with the new list of domain objects
        domainObjectsLiveData.value = domainObjects
    }

    /**
     * Attaches the tab information to the profile based on available data.
     */
    fun attachTabs(it: ProfileObject, defaultTabId: Int?): ProfileDetailsObject? {
        // Rebuilds the tabs in place on the response's profile, so the returned object is the same
        // one that was changed.
        it.profile?.tabObject = ProfileDetailsTabObject.createTabs(
            it.dataList.isNullOrEmpty(),
            it.profile?.showRateAndReviewTab.isTrue(),
            defaultTabId,
            requestType
        )
        return it.profile
    }

    /**
     * Handles the tab selection and fetches new data if necessary.
     */
    fun onTabSelected(tabObject: TabObject) {
        // 502 is the ads tab, 501 the rate and review tab
        when {
            tabObject.id == 502 -> {
                // Ignored when the tab is already active, which avoids a duplicate request.
                if (requestType != ProfileRequestType.ADS) {
                    profileDetails.value?.tabObject?.setDefaultTab(tabObject.id)
                    requestType = ProfileRequestType.ADS
                    // Shows the profile list plus a loading placeholder before the request goes
                    // out.
                    domainObjectsLiveData.value = prepareList(true)
                    // Uses the saved query, so an earlier ads search is repeated and handled as a
                    // search.
                    getProfile(searchQuery, false)
                }
            }

            tabObject.id == 501 -> {
                if (requestType != ProfileRequestType.RATE) {
                    profileDetails.value?.tabObject?.setDefaultTab(tabObject.id)
                    requestType = ProfileRequestType.RATE
                    domainObjectsLiveData.value = prepareList(true)
                    // The list just posted already holds a placeholder, so loadMore does not add a
                    // second one.
                    loadMore(false)
                }
            }
        }
    }

    fun loadMore(isLoadingFromTop: Boolean) {
        // A placeholder is added only when nothing is shown yet; otherwise the caller or the
        // adapter manages it.
        if (domainObjectsLiveData.value.isNullOrEmpty()) {
            domainObjects.add(LoadMoreObject())
            domainObjectsLiveData.value = domainObjects
        }
        // A null query means the response is treated as paging rather than search.
        getProfile(null, isLoadingFromTop)
    }

    /**
     * Maps adapter actions: navigation-type actions go to the UI as one-shot events, tab and
     * search actions are handled here, and others are ignored.
     */
    fun observeListener(observable: Observable<BaseAction>) {
        observable.subscribe({ it ->
            when (it.type) {
                ActionType.SHOP,
                ActionType.SOCIAL_NETWORK,
                ActionType.COMMENT_REPLY,
                ActionType.AD -> {
                    actionLiveData.value = Event(it)
                }
                ActionType.SELECT_PROFILE_DETAILS_TAB_LAYOUT -> {
                    onTabSelected((it as SelectTabAction).tab)
                }
                ActionType.PROFILE_DETAILS_SEARCH -> {
                    searchSubject.onNext((it as SearchAction).query)
                }
                else -> {}
            }
        }, {}).track()
    }

    /**
     * Without profile details the current list is reused as is; otherwise it is rebuilt from a
     * ProfileObject built on those details.
     */
    fun prepareList(isWithLoadMore: Boolean): MutableList<DomainObject> {
        val value = profileDetails.value

        // Use the replaceDataList function to replace the list
        val list = if (value == null) domainObjects else replaceDataList(ProfileObject(value))
        if (isWithLoadMore) {
            list.add(LoadMoreObject())
        }
        return list
    }

    // Replace the entire data list with new data
    fun replaceDataList(response: ProfileObject): MutableList<DomainObject> {
        // Both lists are cleared even when the response has no data, leaving them empty.
        domainObjects.clear()
        adObjects.clear()
        response.dataList?.let { data ->
            domainObjects.addAll(data)
            adObjects.addAll(data.filterIsInstance<AdObject>())
        }
        return domainObjects
    }

    // Appends new data to the existing dataList
    fun appendDataList(response: ProfileObject): MutableList<DomainObject> {
        response.dataList?.let { data ->
            domainObjects.addAll(data)
            if (requestType == ProfileRequestType.ADS) {
                adObjects.addAll(data.filterIsInstance<AdObject>())
            }
        }
        return domainObjects
    }

    /**
     * Removes only a trailing placeholder and reports whether it did.
     */
    fun removeLoadMore(): Boolean {
        if (domainObjects.lastOrNull() is LoadMoreObject) {
            domainObjects.removeLast()
            return true
        }
        return false
    }
}
