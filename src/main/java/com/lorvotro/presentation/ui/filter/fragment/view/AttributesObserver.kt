/*
 * Rebuilds the attribute container each time a new list of top filter attributes arrives.
 * Attributes that share an index are grouped: a group of two or more becomes one
 * ComponentRecyclerView, and a single attribute gets its view from
 * CryptoUtils.createAttributeView, with a handler wired according to the view's type. Before any
 * view is built, each attribute's value is copied from the view model's attributeValues map. When
 * all views are added, a DispatchRunnable is posted to the scroll view.
 */
package com.lorvotro.presentation.ui.filter.fragment.view

import app.crypto.CryptoUtils
import com.lorvotro.domain.entity.TopFilterAttributeObject
import com.lorvotro.presentation.common.widget.components.ComponentRecyclerView
import com.lorvotro.presentation.common.widget.components.FilterComponent
import com.lorvotro.presentation.ui.debug.fragment.viewmodel.Function1Consumer
import app.tasks2.DispatchRunnable

class AttributesObserver(private val receiver: FilterFragment) :
    Function1<List<TopFilterAttributeObject>, Unit> {
    override fun invoke(p0: List<TopFilterAttributeObject>) {
        // Old views are removed first, so a repeated emission replaces the attribute views instead
        // of stacking duplicates.
        receiver.binding!!.attributesContainer.removeAllViews()

        // Indexes whose views were already added
        val createdViews = mutableListOf<Int>()

        p0.forEach { attrObj ->
            if (createdViews.isEmpty() || !createdViews.contains(attrObj.index)) {
                // Collects every attribute with the same index: indexes [1, 1, 2] give a group of
                // two for index 1. apply changes the list's own objects in place.
                val dynamicFilters = p0.filter { attrObj.index == it.index }.map {
                    it.apply {
                        value = receiver.viewModel.attributeValues[it.id]
                    }
                }
                // A size above one already implies a non-empty list, so a lone attribute always
                // takes the else branch.
                if (dynamicFilters.isNotEmpty() && dynamicFilters.size > 1) {
                    receiver.binding!!.attributesContainer.addView(
                        ComponentRecyclerView(
                            receiver.activityContext,
                            dynamicFilters.toMutableList(),
                            isTopFilter = true
                        ).apply {
                            valueChangedListener = ComponentValueChangedHandler(receiver)
                        }
                    )
                } else
                    attrObj.apply {
                        value = receiver.viewModel.attributeValues[id]
                    }.let { topFilterAttr ->
                        CryptoUtils.createAttributeView(
                            receiver.activityContext,
                            topFilterAttr
                        ).let {
                            when (it) {
                                is ComponentRecyclerView -> {
                                    // The subscription is registered with the fragment through
                                    // addDisposable.
                                    val disposable = it.observable.subscribe(
                                        Function1Consumer(AttributeValueHandler(receiver), 6)
                                    )
                                    receiver.addDisposable(disposable)
                                }
                                is FilterComponent ->
                                    it.valueChangedListener = AttributeComponentHandler(receiver)
                            }

                            receiver.binding!!.attributesContainer.addView(
                                it
                            )
                        }
                    }
                // Recording the index makes later members of an already handled group skip, so
                // each index yields exactly one view.
                createdViews.add(attrObj.index)
            }
        }

        receiver.binding!!.scrollView.post(DispatchRunnable(receiver, 15))
    }
}
