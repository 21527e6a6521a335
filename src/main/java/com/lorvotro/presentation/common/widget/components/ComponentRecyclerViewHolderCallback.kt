/*
 * Wires each bound view-holder to the ComponentRecyclerView: top filter holders get a
 * value-changed listener, and every holder's clicks are routed to the click callback.
 */
package com.lorvotro.presentation.common.widget.components

import app.topfilter.TopFilterViewHolder
import com.lorvotro.presentation.adapter.AdapterItem
import com.lorvotro.presentation.adapter.ViewHolderBase

/**
 *  Invoked each time a [ComponentRecyclerView]'s adapter bind a view-holder.
 */
class ComponentRecyclerViewHolderCallback(
    private val componentRecyclerView: ComponentRecyclerView) : (ViewHolderBase) -> Unit {

    override fun invoke(holder: ViewHolderBase) {
        when (holder) {
            is TopFilterViewHolder -> holder.listener = ComponentRecyclerViewValueChangedCallback(componentRecyclerView)
            else -> { /* Nothing to do here */
            }
        }
        val clicks = holder.observeClicks()
        val clicksCallback = ComponentRecyclerViewObserveClicksCallback(componentRecyclerView)
        // A new subscription is made on each call and the returned subscription is not kept; every
        // emitted click is cast to AdapterItem.
        clicks.subscribe { clicksCallback(it as AdapterItem) }
    }
}
