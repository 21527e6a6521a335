/*
 * Watches scrolling of the result list and, once the user is far enough down, offers the
 * save-search helper dialog a single time. On each scroll callback it reads the first visible
 * position, then checks the fragment's view model for loading state, a shown flag, the filter's
 * save state and how many filters are set. If all pass, it logs an event, navigates, marks the
 * helper shown and listens for the dialog's result to save the search.
 */
package com.lorvotro.presentation.ui.serp.fragment.view

import analytics.event.IndexedEventProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorvotro.presentation.common.extension.navigateIfCurrent
import com.lorvotro.presentation.common.extension.observeCurrentBackStackValue
import com.lorvotro.presentation.common.extension.toSingleEvent

class SerpScrollListener(val fragment: SerpFragment) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // The cast assumes a LinearLayoutManager, and any other layout manager throws
        // ClassCastException here. With no visible item the position is NO_POSITION (-1), which
        // stays below the threshold.
        val firstVisibleItem =
            (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()

        // (The older layout's scroll-to-top FAB, shown past item 20, is not in this SERP layout.)
        if (firstVisibleItem >= LARGE_NUMBER_OF_AD_ITEMS) {
            with(fragment.viewModel) {
                // isLoading.value != true also lets a null value pass. Brands count as one filter
                // however many are chosen: brandIds [3, 7] plus one attribute gives 1 + 1 = 2 and
                // passes, while one attribute alone gives 1 and does not.
                if (
                    isLoading.value != true &&
                    isSaveSearchHelperShown.not() &&
                    !filterObject.saveState &&
                    (if (filterObject.brandIds.isNotEmpty()) 1 else 0) +
                    filterObject.attributes.size >= TWO_FILTER_SELECTED
                ) {
                    fragment.analytics.dispatch(IndexedEventProvider(10))
                    fragment.navigateIfCurrent(
                        ActionSerpFragmentToSaveSearchHelperDialog(),
                        fragment.containerId
                    )
                    // Set right after navigating, so later onScrolled calls, which arrive many
                    // times during one fling, skip this block and do not open the dialog again
                    // while the flag stays true.
                    isSaveSearchHelperShown = true
                    // The observer is tied to the view lifecycle, so it is removed when the view
                    // is destroyed. If no back-stack value is returned, the ?. chain attaches
                    // nothing and no save happens.
                    fragment.observeCurrentBackStackValue<Boolean>("saveSearchHelperResult")
                        ?.toSingleEvent()?.observe(fragment.viewLifecycleOwner) {
                            // saveSearch runs whatever the result, as the SERP's own save action
                            // does (this view model keeps no helper attribute slugs).
                            fragment.viewModel.saveSearch(false)
                        }
                }
            }
        }
    }

    companion object {
        private const val LARGE_NUMBER_OF_AD_ITEMS = 50
        private const val TWO_FILTER_SELECTED = 2
    }
}
