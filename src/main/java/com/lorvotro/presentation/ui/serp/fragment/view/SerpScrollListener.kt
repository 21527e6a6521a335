package com.lorvotro.presentation.ui.serp.fragment.view

import analytics.event.IndexedEventProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorvotro.presentation.common.extension.navigateIfCurrent
import com.lorvotro.presentation.common.extension.observeCurrentBackStackValue
import com.lorvotro.presentation.common.extension.setVisibleOrGone
import com.lorvotro.presentation.common.extension.toSingleEvent

class SerpScrollListener(val fragment: SerpFragment) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val firstVisibleItem =
            (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()

        // The FAB shows only while the first visible position is above 20, so from 21 on, and
        // hides again on scrolling back.
        setVisibleOrGone(
            fragment.binding!!.circleFab,
            firstVisibleItem > SHOW_CIRCLE_FAB_ITEM_COUNT
        )
        if (firstVisibleItem >= LARGE_NUMBER_OF_AD_ITEMS) {
            with(fragment.viewModel) {
                // The helper opens only when not loading, not yet shown, and not saved, with at
                // least two filters: any brands count once, each attribute counts once.
                if (
                    isLoading.not() &&
                    isSaveSearchHelperShown.not() &&
                    !filterState.saveState &&
                    (if (filterState.brandIds.isNotEmpty()) 1 else 0) +
                    filterState.attributes.size.toInt() >= TWO_FILTER_SELECTED
                ) {
                    fragment.getAnalytics().trackEvent(IndexedEventProvider(10))
                    navigateIfCurrent(
                        fragment,
                        ActionSerpFragmentToSaveSearchHelperDialog(),
                        fragment.requestCode
                    )
                    // Set right after navigating so later scroll events fail the check and the
                    // dialog does not open again.
                    isSaveSearchHelperShown = true
                    fragment.observeCurrentBackStackValue<Boolean>("saveSearchHelperResult")
                        ?.toSingleEvent()?.observe(fragment.viewLifecycleOwner) {
                            // saveSearch runs whatever the result; a true result first adds the
                            // last selected attribute slug.
                            if (it == true)
                                fragment.viewModel.saveSearchHelperAttributes.add(fragment.viewModel.lastSaveSearchLastSelectedAttributeSlug)
                            fragment.viewModel.saveSearch()
                        }
                }
            }
        }
    }

    companion object {
        private const val LARGE_NUMBER_OF_AD_ITEMS = 50
        private const val SHOW_CIRCLE_FAB_ITEM_COUNT = 20
        private const val TWO_FILTER_SELECTED = 2
    }
}
