/*
 * Rebuilds the sort options row on each new list, marks one option as selected, and subscribes to
 * the row's clicks.
 */
package com.lorvotro.presentation.ui.filter.fragment.view

import com.lorvotro.domain.entity.SortOptionObject
import com.lorvotro.presentation.common.extension.toTopFilterAttribute
import com.lorvotro.presentation.common.widget.components.ComponentRecyclerView
import com.lorvotro.presentation.ui.debug.fragment.viewmodel.Function1Consumer

class SortOptionsObserver(private val receiver: FilterFragment) :
    Function1<List<SortOptionObject>, Unit> {
    /**
     * Holds a dispose call for the latest subscription, so each rebuild drops the previous
     * listener before it subscribes to the new view.
     */
    private var disposePrevious: (() -> Unit)? = null

    override fun invoke(p0: List<SortOptionObject>) {
        receiver.binding!!.sortOptionsScroll.removeAllViews()
        receiver.binding!!.sortOptionsScroll.addView(
            ComponentRecyclerView(
                receiver.activityContext,
                p0.mapIndexed { index, sortOptionObject ->
                    if (receiver.viewModel.serpFilter.sortOptionId == sortOptionObject.id)
                        // The option whose id equals serpFilter.sortOptionId is shown as selected.
                        sortOptionObject.toTopFilterAttribute().apply {
                            value = true
                        }
                    else {
                        // With no chosen sort option, the first one is shown as selected
                        if (index == 0 && receiver.viewModel.serpFilter.sortOptionId == 0L)
                            // For ids [5, 7], a sortOptionId of 0 marks id 5, and a sortOptionId
                            // of 7 marks only id 7.
                            sortOptionObject.toTopFilterAttribute().apply {
                                value = true
                            }
                        else
                            sortOptionObject.toTopFilterAttribute()
                    }
                }.toMutableList(), isTopFilter = true
            )
        )

        (0 until receiver.binding!!.sortOptionsScroll.childCount).forEach {
            // After removeAllViews and a single addView, the row holds one child, so this loop
            // subscribes once per emission.
            when (val child =
                receiver.binding!!.sortOptionsScroll.getChildAt(
                    it
                )) {
                is ComponentRecyclerView -> {
                    disposePrevious?.invoke()
                    // Clicks go to NearestClickHandler and errors go to NearestClickErrorHandler,
                    // each wrapped in Function1Consumer.
                    val disposable = child.observable.subscribe(
                        Function1Consumer(NearestClickHandler(receiver), 4),
                        Function1Consumer(NearestClickErrorHandler, 5)
                    )
                    disposePrevious = { disposable.dispose() }
                    // The subscription is also registered with the fragment, so the fragment can
                    // dispose it as well.
                    receiver.addDisposable(disposable)
                }
            }
        }
    }
}
