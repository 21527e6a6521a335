/*
 * Backs a brand-and-model picker for one category: setting categoryId loads brands, and each
 * brands emission seeds tick states and the selections map from selectedBrandsAndModels when that
 * holds a value. Ticks live in the state flags of the shared ModelObject instances, where row 0 of
 * a brand stands for the whole brand. selectModel and remove-feedback clicks change those flags
 * and keep selections in step, and buildSelection later reads the flags back into a
 * SelectedBrandsAndModelsObject that saveRecentSearch stores. Recent searches come from history,
 * filtered by category and capped at five. applyEnabled and feedbackBarHidden are derived from
 * selections, searchQuery, errorCode and recentSearches.
 */
package com.lorvotro.presentation.ui.serp.brandandmodelsearch.fragment.search.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataReactiveStreams
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import com.lorvotro.domain.entity.DomainObject
import com.lorvotro.domain.entity.brandandmodelsearch.BrandObject
import com.lorvotro.domain.entity.brandandmodelsearch.FeedbackObject
import com.lorvotro.domain.entity.brandandmodelsearch.ModelObject
import com.lorvotro.domain.entity.brandandmodelsearch.SelectedBrandsAndModelsObject
import com.lorvotro.presentation.adapter.ActionType
import com.lorvotro.presentation.adapter.AdapterItem
import com.lorvotro.presentation.common.extension.refreshValue
import com.lorvotro.presentation.common.extension.switchMapLiveData
import com.lorvotro.presentation.common.view.BaseViewModel
import app.adapter.actions.RecentSearchSelectAction as RecentSearchAction
import app.adapter.actions.RemoveFeedbackAction

import app.analytics.category.CategoryEvent
import app.analytics.category.CategoryValueEvent

import reactive.toFlowable

import io.reactivex.Flowable
import io.reactivex.Observable

import usecase.search.GetRecentSearchesUseCase
import usecase.search.GetSearchByIdUseCase
import usecase.search.SaveRecentSearchUseCase

import util.isNotNullOrEmpty

import javax.inject.Inject

class BrandsAndModelsSearchViewModel @Inject constructor(
    private val getBrands: GetSearchByIdUseCase,
    private val getSearchHistoryUseCase: GetRecentSearchesUseCase,
    private val saveSearchHistoryUseCase: SaveRecentSearchUseCase
) : BaseViewModel() {

    /**
     * Becomes true the first time a non-blank query arrives and is never reset here;
     * saveRecentSearch reads it to send event 3.
     */
    var hasTypedQuery = false

    /**
     * Drives the brands load, filters recent searches and tags analytics; with no value, recent
     * searches are not filtered.
     */
    val categoryId = MutableLiveData<Long?>()

    /**
     * Holds the brand whose models are shown, not an id; init fills models from it and selectModel
     * edits its models.
     */
    val selectedBrandId = MutableLiveData<BrandObject>()

    /**
     * The preselection, read again on every brands emission; with no value, brands emissions leave
     * selections untouched.
     */
    val selectedBrandsAndModels = MutableLiveData<SelectedBrandsAndModelsObject?>()

    /**
     * A new categoryId switches to a fresh load; the list may hold items that are not BrandObject,
     * which every reader skips.
     */
    val brands: LiveData<List<DomainObject>> = (categoryId as LiveData<Long>).switchMapLiveData {
        @Suppress("UNCHECKED_CAST")
        LiveDataReactiveStreams.fromPublisher(getBrands.convert(it).toFlowable().handleFlowableError() as Flowable<List<DomainObject>>)
    }

    /**
     * True while the trimmed query is non-empty.
     */
    val hasQuery = MutableLiveData<Boolean>()

    /**
     * Receives a new event wrapping true after each feedback removal.
     */
    val resetTrigger = MutableLiveData<app.viewmodel.AppUpdateDialogEvent<Boolean>>()

    val searchQuery = MutableLiveData("")

    /**
     * The last recent-search row clicked, handed on to the view.
     */
    val pendingRecentSearch = MutableLiveData<RecentSearchAction>()

    /**
     * At most MAX_RECENT_SEARCH_COUNT entries; duplicates collapse in the set, so it may hold
     * fewer.
     */
    val recentSearches = MutableLiveData<Set<DomainObject>>()

    /**
     * A fresh list each time a brand is shown, but holding the same ModelObject instances, so
     * state changes show in brands too.
     */
    val models = MutableLiveData<MutableList<ModelObject>>(ArrayList())

    /**
     * Only the value 104 is consulted, in updateApplyEnabled.
     */
    val errorCode = MutableLiveData<Int?>()

    /**
     * Maps a brand to its feedback chips; selectModel, seeding and removal keep only brands with a
     * non-empty set.
     */
    val selections = MutableLiveData<MutableMap<BrandObject, MutableSet<FeedbackObject>>?>(LinkedHashMap())

    /**
     * Recomputed whenever any of the three sources changes; observeClicks may also set it
     * directly.
     */
    val applyEnabled = MediatorLiveData<Boolean>().also { data ->
        data.addSource(selections) { updateApplyEnabled(data, this) }
        data.addSource(searchQuery) { updateApplyEnabled(data, this) }
        data.addSource(errorCode) { updateApplyEnabled(data, this) }
    }

    /**
     * Hidden only when both selections and recent searches are empty; each source reads the
     * other's current value.
     */
    val feedbackBarHidden = MediatorLiveData<Boolean>().also { data ->

        data.addSource(selections) {
            data.value = it.isNullOrEmpty() && recentSearches.value.isNullOrEmpty()
        }

        data.addSource(recentSearches) {
            data.value = it.isNullOrEmpty() && selections.value.isNullOrEmpty()
        }

    }

    companion object {
        /**
         * Cap applied in getRecentSearch.
         */
        private const val MAX_RECENT_SEARCH_COUNT = 5

        /**
         * Any selection enables apply; otherwise it needs errorCode 104 and a non-empty query.
         * With no selections, errorCode 104 and query "x" gives true, while query "" gives false.
         */
        fun updateApplyEnabled(
            data: MediatorLiveData<Boolean>,
            model: BrandsAndModelsSearchViewModel
        ) {
            data.value = if (!model.selections.value.isNullOrEmpty()) true
            else model.errorCode.value == 104 && model.searchQuery.value.isNotNullOrEmpty()
        }
    }

    //region INIT
    init {
        // Runs before categoryId is likely set, so this first load may be unfiltered.
        getRecentSearch()

        // Build inner list based on current outer brand
        @Suppress("UNCHECKED_CAST")
        (selectedBrandId as LiveData<Any>).observeUntilCleared {
            // States are toggled on the shared model objects, so ticks here also show in
            // brands; an unknown brand or non-brand item gives an empty list.
            models.value =
                brands.value?.indexOf(it)
                    ?.takeIf { index -> index > -1 }
                    ?.run { brands.value!![this] }
                    ?.takeIf { data -> data is BrandObject }
                    ?.run { (this as BrandObject).models.toMutableList() }
                    ?: ArrayList()
        }

        // Establish initial selections from the preselected brands and models
        @Suppress("UNCHECKED_CAST")
        (brands as LiveData<Any>).observeUntilCleared { brandList ->
            val libSelection = selectedBrandsAndModels.value ?: return@observeUntilCleared

            // Builds a new map that replaces selections. A whole-brand preselection ticks every
            // row and gives one feedback carrying the brand id and title.
            selections.value = mutableMapOf<BrandObject, MutableSet<FeedbackObject>>().apply {
                (brandList as List<*>).forEach { brand ->
                    if (brand is BrandObject) {

                        if (libSelection.brands.contains(brand.category.id)) {

                            brand.models.forEach { it.state = true }
                            this[brand] =
                                mutableSetOf(FeedbackObject(brand.category.id, brand.category.title))

                        } else {

                            // Assumes every brand has at least a row 0; a brand not wholly chosen
                            // has row 0 unticked.
                            brand.models.first().state = false

                            val feedbacks = mutableSetOf<FeedbackObject>()
                            brand.models.drop(1).forEach {

                                return@forEach run {
                                    // A model is ticked only if its id is listed under the brand's
                                    // queryKey. Example: brand "A" with rows [all, 7 "X", 9 "Y"]
                                    // and models {queryKey → [7]} ticks 7, unticks 9 and adds
                                    // feedback (7, "A X").
                                    val selected = libSelection.models[brand.queryKey]?.let { selectedList ->
                                        it.id in selectedList
                                    } ?: false
                                    it.state = selected

                                    if (selected) {
                                        feedbacks.add(FeedbackObject(it.id, (brand.category.title + " " + it.title)))
                                    }
                                }
                            }

                            // Brands with nothing ticked get no entry.
                            if (feedbacks.isNotEmpty()) {
                                this[brand] = feedbacks
                            }

                        }
                    }
                }
            }

            // When nothing preselected matched, recent searches are reloaded so the feedback bar
            // has something to show.
            if (selections.value.isNullOrEmpty()) {
                getRecentSearch()
            }
        }

        @Suppress("UNCHECKED_CAST")
        (searchQuery as LiveData<Any>).observeUntilCleared {
            // Trimming makes a whitespace-only query count as empty.
            val query = (it as String).trim()
            when {
                query.isNotEmpty() -> {
                    hasQuery.value = true
                    hasTypedQuery = true
                }
                query.isEmpty() -> hasQuery.value = false
            }
        }
    }
    //endregion

    fun getRecentSearch() {
        // Each history emission replaces recentSearches; errors are ignored.
        getSearchHistoryUseCase.toFlowable().subscribe({ history ->
            // The repository maps each history row to a SelectedBrandsAndModelsObject.
            val recentSearch = (history as List<*>?).orEmpty().filterIsInstance<SelectedBrandsAndModelsObject>()
            // With categoryId 3, only entries whose categoryId is 3 are kept.
            val data =
                categoryId.value?.let { catId -> recentSearch.filter { it.categoryId == catId } }
                    ?: recentSearch.toList()

            // Takes the first five in history order before converting to a set.
            recentSearches.value = if (data.size > MAX_RECENT_SEARCH_COUNT) {
                data.take(MAX_RECENT_SEARCH_COUNT).toMutableSet()
            } else {
                data.toMutableSet()
            }
        }, {
            // do nothing
        }).addDisposable()
    }

    /**
     * A model row of the shown brand was ticked or unticked; row 0 stands for the whole brand. The states change
     * in place, as buildSelection reads them, and the brand's feedbacks in selections follow.
     */
    fun selectModel(position: Int, model: ModelObject, checked: Boolean) {
        // Does nothing when no brand is shown.
        val brand = selectedBrandId.value ?: return
        // Row 0 ticks or unticks every row; any other row unticks row 0, as the brand is then not
        // wholly chosen.
        if (position == 0) brand.models.forEach { it.state = checked } else {
            model.state = checked
            brand.models.first().state = false
        }
        // Example: brand "A" rows [all, 7 "X", 9 "Y"]; ticking row 1 gives {(7, "A X")}, ticking
        // row 0 gives one brand feedback. Ticking every model one by one still leaves row 0
        // unticked, so one feedback per model.
        val feedbacks = if (brand.models.first().state) mutableSetOf(FeedbackObject(brand.category.id, brand.category.title))
        else brand.models.drop(1).filter { it.state }.mapTo(mutableSetOf()) { FeedbackObject(it.id, brand.category.title + " " + it.title) }
        // Reassigning the same map is what notifies applyEnabled and feedbackBarHidden.
        selections.value = (selections.value ?: LinkedHashMap()).also { if (feedbacks.isEmpty()) it.remove(brand) else it[brand] = feedbacks }
        models.refreshValue()
    }

    /**
     * Reads tick states from brands rather than selections: a wholly ticked brand adds its id to
     * brandIds, and otherwise its ticked model ids go under its queryKey.
     */
    fun buildSelection(): SelectedBrandsAndModelsObject {
        val brandIds = arrayListOf<Long>()
        val models = hashMapOf<String, ArrayList<Long>>()
        var brandTitle: String? = null
        var modelTitle: String? = null

        brands.value?.forEach { data ->
            if (data is BrandObject) {
                data.models.first().let {
                    if (it.state) {
                        brandIds.add(data.category.id)
                        // Only the first ticked brand and first ticked model, in brands order,
                        // give titles.
                        if (brandTitle == null) {
                            brandTitle = data.category.title
                        }
                    } else {
                        data.models.drop(1).filter { select ->
                            return@filter run { select.state }
                        }.run {

                            val tempModelIds = arrayListOf<Long>()
                            forEach {
                                if (modelTitle == null) {
                                    modelTitle = data.category.title + " " + it.title
                                }
                                tempModelIds.add(it.id)
                            }

                            if (tempModelIds.isNotEmpty()) {
                                models[data.queryKey] = tempModelIds
                            }
                        }
                    }
                }
            }
        }

        // The typed query is kept only when nothing is ticked; with brand 5 ticked and query "x",
        // the query is "".
        val searchQuery =
            if (brandIds.isEmpty() && models.isEmpty()) searchQuery.value.orEmpty() else ""

        return SelectedBrandsAndModelsObject(brandIds, models, searchQuery, brandTitle, modelTitle, categoryId.value)
    }

    fun observeClicks(action: Observable<AdapterItem>) {
        action.subscribe {
            when (it.type) {
                // Sends event 1 and passes the clicked row to the view through
                // pendingRecentSearch.
                ActionType.RECENT_SEARCH_SELECT -> {
                    with(it as RecentSearchAction) {

                        categoryId.value?.let { catId ->
                            analytics?.dispatch(CategoryEvent(catId, 1))
                        }

                        pendingRecentSearch.value = this
                    }
                }
                // Sends event 0, unticks the matching rows, then removes the feedback from
                // selections.
                ActionType.REMOVE_FEEDBACK -> {
                    with(it as RemoveFeedbackAction) {

                        categoryId.value?.let { catId ->
                            analytics?.dispatch(CategoryEvent(catId, 0))
                        }

                        // Untick item visually
                        brands.value?.forEach { brand ->
                            if (brand is BrandObject) {

                                // An id matching a brand unticks the whole brand; otherwise every
                                // model row with that id is unticked in every brand.
                                if (brand.category.id == data.id) {
                                    brand.models.forEach { it.state = false }
                                } else {
                                    brand.models.drop(1)
                                        .filter { it.id == data.id }
                                        .forEach { it.state = false }
                                }
                            }
                        }
                        models.refreshValue()
                        resetTrigger.value = app.viewmodel.AppUpdateDialogEvent(true)

                        // The last brand whose feedback set holds this feedback owns it.
                        val relatedParentFeedbackKey =
                            selections.value?.entries?.lastOrNull { entry -> entry.value.contains(data) }?.key

                        if (relatedParentFeedbackKey != null) {
                            // The map is mutated in place; reassigning it is what notifies
                            // observers such as applyEnabled and feedbackBarHidden.
                            selections.value =
                                selections.value?.also { it[relatedParentFeedbackKey]?.remove(data) }?.also {
                                    // A brand left with no feedbacks is dropped from the map.
                                    it[relatedParentFeedbackKey]?.let { feedbacks ->
                                        if (feedbacks.isEmpty()) {
                                            it.remove(relatedParentFeedbackKey)
                                        }
                                    }
                                }
                        }

                        // Once nothing is selected, apply stays enabled and recent searches are
                        // reloaded for the feedback bar.
                        if (selections.value?.isEmpty() == true) {
                            applyEnabled.value = true
                            getRecentSearch()
                        }
                        return@subscribe
                    }
                }
                else -> return@subscribe
            }
        }.addDisposable()
    }

    fun observeSearchQuery(searchTextObservable: Observable<String>) {
        // distinctUntilChanged compares the raw text, so "a" followed by "a " both pass but set
        // the same trimmed value.
        searchTextObservable.distinctUntilChanged().subscribe({
            this.searchQuery.value = it.trim()
        }, {
            // do nothing
        }).addDisposable()
    }

    fun saveRecentSearch() {
        val selection = buildSelection()

        // Saves and reports only when the built selection is not empty.
        if (selection.isSelectionsEmpty().not()) {
            categoryId.value?.let {
                analytics?.dispatch(CategoryEvent(it, 2))
                if (hasTypedQuery) {
                    analytics?.dispatch(CategoryEvent(it, 3))
                }
                // Reports the brand count as kind 0 and the total model count as kind 1; models {k
                // → [7, 9]} gives 2.
                analytics?.dispatch(CategoryValueEvent(it, selection.brands.size, 0))
                analytics?.dispatch(
                    CategoryValueEvent(it, selection.models.values.map { modelIds -> modelIds.size }.sum(), 1)
                )
            }

            // The save result and its errors are ignored.
            saveSearchHistoryUseCase.execute(selection).subscribe(
                {
                    // do nothing
                }, {
                    // do nothing
                }
            ).addDisposable()
        }
    }
}
