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
}
