package com.lorvotro.presentation.ui.serp.fragment.view

import com.lorvotro.domain.entity.SerpFilterAttributeObject
import com.lorvotro.domain.entity.serp.topfilter.SerpTopFilterItemObject
import com.lorvotro.presentation.common.widget.components.IComponent

/**
 * The top filter's [com.lorvotro.presentation.common.widget.components.ComponentDialog] listener:
 * the changed component's value (its attribute id and filter attribute) is applied to the results
 * as [SerpFragmentDialogFilter] applies a pick. A component with no attribute value applies nothing.
 */
class ComponentDialogFilterListener(
    private val receiver: SerpFragment,
    private val item: SerpTopFilterItemObject
) : (IComponent<*, *>) -> Unit {
    override fun invoke(component: IComponent<*, *>) {
        val value = component.getValue() ?: return
        val attribute = value.second as? SerpFilterAttributeObject ?: return
        SerpFragmentDialogFilter(receiver, item).invoke(mutableMapOf(value.first to attribute))
    }

    /** Several attributes at once, filed by attribute id, applied as one pick. */
    operator fun invoke(attributes: Map<String, SerpFilterAttributeObject>) =
        SerpFragmentDialogFilter(receiver, item).invoke(attributes.mapKeysTo(linkedMapOf()) { it.key.toLong() })
}

/**
 * The attributes the dialog's apply click collects, filed by attribute id, applied to the results
 * as one pick when the dialog's listener is the top filter's.
 */
operator fun ((IComponent<*, *>) -> Unit).invoke(attributes: Map<String, SerpFilterAttributeObject>) {
    (this as? ComponentDialogFilterListener)?.invoke(attributes)
}

/** Files an attribute under its id in the apply click's collection. */
operator fun MutableMap<String, SerpFilterAttributeObject>.set(id: Long, attribute: SerpFilterAttributeObject) {
    put(id.toString(), attribute)
}
