/*
 * Routes adapter clicks to the ComponentRecyclerView's subject: radio buttons are marked selected
 * and re-emitted, option items pass through unchanged, and other types are dropped.
 */
package com.lorvotro.presentation.common.widget.components

import app.topfilter.RadioButtonAction
import com.lorvotro.presentation.adapter.ActionType
import com.lorvotro.presentation.adapter.AdapterItem
import actions.NearestClickEvent

/**
 *  Invoked each time a [ComponentRecyclerView]'s adapter sends a click action from one of the holders --e.g., [RadioButton].
 */
class ComponentRecyclerViewObserveClicksCallback(
    private val componentRecyclerView: ComponentRecyclerView) : (AdapterItem) -> Unit {

    override fun invoke(item: AdapterItem) {
        when (item.type) {
            ActionType.COMPONENT_RADIOBUTTON -> {
                // The cast throws if an item typed COMPONENT_RADIOBUTTON is not a
                // RadioButtonAction.
                item as RadioButtonAction
                val topFilterAttribute = item.data
                componentRecyclerView.adapter.selectRadioButton(item)
                // An attribute with id 4 emits a NearestClickEvent; any other id emits a fresh
                // RadioButtonAction wrapping the same attribute.
                if (topFilterAttribute.id == 4L) {
                    componentRecyclerView.subject.onNext(NearestClickEvent())
                } else {
                    componentRecyclerView.subject.onNext(RadioButtonAction(topFilterAttribute))
                }
            }
            ActionType.COMPONENT_OPTION -> componentRecyclerView.subject.onNext(item)
            else -> { /* Nothing to do */
            }
        }
    }
}
