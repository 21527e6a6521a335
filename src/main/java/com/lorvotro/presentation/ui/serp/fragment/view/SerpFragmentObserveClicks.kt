/*
 * Routes each clicked adapter item by its ActionType. It first sets the fragment's scroll flag,
 * then updates the view model's filter, sends analytics or hands the item on through
 * adapterAction. Filter changes follow a fixed order: attributes are replaced, onFilterChanged is
 * told, the top filter is recorded with replaceTopFilters, and then reload or applyFilter runs.
 * Each replace call's result is assigned back to filterObject, so the next step works on the
 * updated filter. The tabAttributes collection is shared with the view model and is changed in
 * place when a tab is selected. Types without a branch of their own go straight to adapterAction.
 */
package com.lorvotro.presentation.ui.serp.fragment.view

import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import analytics.event.IndexedEventProvider
import analytics.event.ParameterizedEventProvider
import analytics.event.TopFilterTitleEvent
import app.analytics.events.TwoFieldEvent
import app.filter.CategorySuggestionItem
import com.lorvotro.domain.entity.LocationObject
import com.lorvotro.domain.entity.SerpFilterAttributeObject
import com.lorvotro.domain.entity.brandandmodelsearch.SelectedBrandsAndModelsObject
import com.lorvotro.presentation.adapter.ActionType
import com.lorvotro.presentation.adapter.AdapterItem
import com.lorvotro.presentation.ui.ads.fragment.adapter.AdAction
import com.lorvotro.presentation.ui.ads.fragment.adapter.SaveSearchAction
import com.lorvotro.presentation.ui.serp.fragment.adapter.ClearAction
import com.lorvotro.presentation.ui.serp.fragment.adapter.MarketingBannerAction
import com.lorvotro.presentation.ui.serp.fragment.adapter.SelectTabAction
import action.TopFilterAction
import com.lorvotro.presentation.ui.serp.fragment.viewmodel.SerpViewModel

class SerpFragmentObserveClicks(private val serpFragment: SerpFragment,
                                private val serpViewModel: SerpViewModel) : Function1<AdapterItem, Unit> {
    override fun invoke(it: AdapterItem) {
        // A click on an ad keeps the current scroll position. Every other click asks the fragment
        // to scroll back to the top.
        serpFragment.shouldScrollToTop = when (it.type) {
            ActionType.SERP_AD_ITEM -> false
            else -> true
        }
        when (it.type) {
            ActionType.SERP_AD_ITEM -> {
                serpFragment.shouldScrollToTop = false
                (it as? AdAction)?.let {
                    // The ad carries the current filter plus the tab attributes, so the ad screen
                    // gets the same search context. filterObject itself is not reassigned here.
                    it.filter = serpViewModel.filterObject.plusAttributes(serpViewModel.tabAttributes)
                    serpViewModel.adapterAction.value = it
                }
            }
            ActionType.SERP_MARKETING_BANNER_ITEM -> {
                serpViewModel.adapterAction.value = it
                // Items of this type must be MarketingBannerAction, because the cast below is
                // unchecked. The banner event is sent only when analytics is present.
                serpViewModel.analytics?.let { analytics ->
                    val banner = (it as MarketingBannerAction).data
                    analytics.dispatch(TwoFieldEvent(banner.title, banner.id, 0))
                }
            }
            ActionType.CATEGORY_SUGGESTION -> {
                (it as? CategorySuggestionItem)?.let {
                    serpViewModel.categorySuggestion = it.data
                    // The query in the search box is stored on the suggestion before the analytics
                    // event, so the event includes it. searchBinding must be non-null at this
                    // point.
                    it.data.searchedQuery = (serpFragment.searchBinding!!.autoCompleteTextView as AppCompatAutoCompleteTextView).text.toString()
                    serpViewModel.analytics?.dispatch(ParameterizedEventProvider(it.data))
                    // Only suggestions that carry a filter change the search. Others just reach
                    // adapterAction below.
                    it.data.filter?.let { filter ->
                        serpViewModel.applyFilter(filter)
                    }
                }
                // This is forwarded even when the item is not a CategorySuggestionItem.
                serpViewModel.adapterAction.value = it
            }
            ActionType.TOP_FILTERS -> {
                (it as? TopFilterAction)?.let { topFilterAction ->
                    val topFilter = topFilterAction.data
                    topFilter.title?.let { title ->
                        serpViewModel.analytics?.dispatch(TopFilterTitleEvent(title, 3))
                    }
                    // Branches on the top filter's type code. Type 3 switches on one attribute, 0
                    // fills topFilterDialog, 1 requests brand and model selection, and 2 requests
                    // district selection. Other codes do nothing beyond the title event.
                    when (topFilter.type) {
                        3 -> {
                            serpViewModel.analytics?.dispatch(IndexedEventProvider(23))
                            serpViewModel.updateTopFilter(topFilter)
                            // Only the first attribute is used, with the value "true". For
                            // example, attribute id 5 gives the map {5 -> (5, "true", queryKey)}.
                            // With no attributes, only the earlier updateTopFilter call takes
                            // effect.
                            topFilter.attributes?.firstOrNull()?.let { attribute ->
                                val attributes = mutableMapOf(attribute.id to SerpFilterAttributeObject(attribute.id, "true", attribute.queryKey))
                                // This uses the same order as SerpFragmentDialogFilter. Attributes
                                // are replaced and reported before the top filter is recorded, and
                                // reload comes last.
                                serpViewModel.filterObject = serpViewModel.filterObject.replaceAttributes(attributes)
                                serpViewModel.onFilterChanged(serpViewModel.filterObject)
                                serpViewModel.updateTopFilter(topFilter)
                                serpViewModel.filterObject = serpViewModel.filterObject.replaceTopFilters(topFilter)
                                serpViewModel.reload()
                            }
                        }
                        0 -> {
                            // Type 0 leaves the filter alone here. It only passes the top filter
                            // to topFilterDialog.
                            val topFilterDialog = serpViewModel.topFilterDialog
                            serpViewModel.updateTopFilter(topFilter)
                            topFilterDialog.value = topFilter
                        }
                        1 -> {
                            // Brand and model selection is offered only for this category
                            val categoryId = serpViewModel.filterObject.categoryId?.takeIf { id -> id == 43627L }
                            // For any other category, or none, nothing is emitted, so the click
                            // has no effect beyond the analytics.
                            if (categoryId != null) {
                                serpViewModel.brandModelSelection.value = serpViewModel.selectedBrandsAndModels() to categoryId
                            }
                        }
                        2 -> {
                            // A missing location still emits a selection, with a null province and
                            // an empty city list. The current districts are paired with it.
                            val province = serpViewModel.location.value?.province
                            val cities = serpViewModel.location.value?.cities ?: emptyList()
                            serpViewModel.districtSelection.value =
                                    LocationObject(province, cities, regions = null) to serpViewModel.filterObject.districts
                        }
                    }
                }
            }
            ActionType.SERP_SELECT_CATEGORY_ACTION -> {
                // Items of this type must be SelectTabAction, because the cast is unchecked.
                val tab = (it as SelectTabAction).data
                serpViewModel.tabAnalyticsKey = tab.analyticsKey
                val tabAttributes = serpViewModel.tabAttributes
                // The previous tab's attributes are removed from the filter, and the shared list
                // is emptied before the new one is added. After this branch, the list holds at
                // most one tab attribute.
                serpViewModel.filterObject = serpViewModel.filterObject.clearAttribute(tabAttributes)
                tabAttributes.clear()
                if (tab.analyticsKey == "secure_tab") {
                    serpViewModel.analytics?.dispatch(IndexedEventProvider(14))
                }
                serpViewModel.selectedTabId = tab.id
                // With id -1 no tab attribute is added, but selectedTabId still becomes -1 and the
                // list reloads.
                if (tab.id != -1L) {
                    tabAttributes.add(SerpFilterAttributeObject.createBy(tab.id, "true", tab.queryKey,
                            tab.localyticsKey, tab.groupName, isSelected = false))
                    serpViewModel.filterObject = serpViewModel.filterObject.plusAttributes(tabAttributes)
                    // analyticsKey is set on the filter only when a tab attribute was added.
                    serpViewModel.filterObject.analyticsKey = tab.analyticsKey
                }
                serpViewModel.reload()
            }
            ActionType.SERP_POPULAR_SEARCH_TITLE -> {
                serpViewModel.analytics?.dispatch(IndexedEventProvider(24))
            }
            ActionType.SERP_CLEAR_TOP_FILTERS -> {
                val clearAction = it as ClearAction
                val location = serpViewModel.location
                val topFilter = clearAction.data
                when (topFilter.type) {
                    0, 3 -> {
                        // Each of the top filter's attributes is mapped to a null value. For
                        // example, ids 7 and 9 give {7 -> (7, null, key7), 9 -> (9, null, key9)},
                        // and passing these to replaceAttributes clears them. A LinkedHashMap
                        // keeps the attribute order. A null attribute list leaves the map empty.
                        val attributes = LinkedHashMap<Long, SerpFilterAttributeObject>()
                        topFilter.attributes?.forEach { attribute ->
                            attributes[attribute.id] = SerpFilterAttributeObject(attribute.id, null, attribute.queryKey)
                        }
                        serpViewModel.filterObject = serpViewModel.filterObject.replaceAttributes(attributes)
                        serpViewModel.onFilterChanged(serpViewModel.filterObject)
                        serpViewModel.updateTopFilter(topFilter)
                        serpViewModel.filterObject = serpViewModel.filterObject.replaceTopFilters(topFilter)
                        // This branch ends with applyFilter on the updated filter instead of
                        // reload.
                        serpViewModel.applyFilter(serpViewModel.filterObject)
                    }
                    1 -> {
                        // Brands, models and the search query are reset to the values of an empty
                        // selection.
                        val selections = SelectedBrandsAndModelsObject.empty()
                        serpViewModel.filterObject = serpViewModel.filterObject.withBrandModelSelectionsAndSearchQuery(
                                selections.brands, selections.models, selections.searchQuery)
                        // The top filter is recorded on filterObject first, so the reload uses the full filter.
                        serpViewModel.updateTopFilter(topFilter)
                        serpViewModel.filterObject = serpViewModel.filterObject.replaceTopFilters(topFilter)
                        serpViewModel.reload()
                    }
                    2 -> {
                        // The current province, cities and regions are passed back with null as
                        // the third argument. Null cities are dropped first. This branch does not
                        // reload or apply the filter itself.
                        val provinceId = location.value?.province?.id
                        val cities = location.value?.cities?.filterNotNull() ?: emptyList()
                        val regions = location.value?.regions ?: emptyList()
                        serpViewModel.setLocation(provinceId, cities, null, regions)
                        serpViewModel.updateTopFilter(topFilter)
                        serpViewModel.filterObject = serpViewModel.filterObject.replaceTopFilters(topFilter)
                    }
                }
            }
            ActionType.SERP_SAVE_SEARCH_ITEM -> {
                serpViewModel.analytics?.dispatch(IndexedEventProvider(17))
                val filterObject = serpViewModel.filterObject
                // saveState decides the toggle. A saved search is removed, and an unsaved one is
                // saved.
                if (filterObject.saveState) {
                    serpViewModel.removeSavedSearch()
                } else {
                    serpViewModel.saveSearch(true)
                }
            }
            ActionType.SERP_SAVE_SEARCH_ACTION -> {
                // The action's own flag chooses save or remove, unlike the item branch above,
                // which reads filterObject.saveState. Items of this type must be SaveSearchAction.
                if ((it as SaveSearchAction).saveSearch) serpViewModel.saveSearch(true)
                else serpViewModel.removeSavedSearch()
            }
            else -> {
                // All remaining types are handed on unchanged.
                serpViewModel.adapterAction.value = it
            }
        }
    }
}
