/*
 * Forwards a top filter holder's value change to the ComponentRecyclerView's own listener, passing
 * the recycler view rather than the holder; nothing happens when no listener is set.
 */
package com.lorvotro.presentation.common.widget.components

import app.topfilter.TopFilterViewHolder

/**
 *  Invoked each time a [ComponentRecyclerView]'s value is changed.
 */
class ComponentRecyclerViewValueChangedCallback(
    private val componentRecyclerView: ComponentRecyclerView) : (TopFilterViewHolder) -> Unit {

    override fun invoke(Component: TopFilterViewHolder) {
        componentRecyclerView.getValueChangedListener()?.invoke(componentRecyclerView)
    }
}
