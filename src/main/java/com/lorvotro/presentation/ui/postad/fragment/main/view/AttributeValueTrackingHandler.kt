/*
 * Dispatches a TypedEvent with 9 whose label is the selected attribute's value, formatted by
 * formatPrice and turned into a string.
 */
package com.lorvotro.presentation.ui.postad.fragment.main.view

import analytics.bump.TypedEvent
import com.lorvotro.core.common.general.extension.formatPrice
import com.lorvotro.domain.entity.SerpFilterAttributeObject
import com.lorvotro.presentation.common.widget.components.FilterComponent

internal class AttributeValueTrackingHandler(
    private val fragment: PostAdFragment
) : (FilterComponent) -> Unit {

    override fun invoke(component: FilterComponent) {
        // This throws if the component has no value or if its second element is not a
        // SerpFilterAttributeObject.
        fragment.analytics.dispatch(
            TypedEvent(
                (component.value!!.second as SerpFilterAttributeObject)
                    .value
                    .formatPrice().toString(),
                9
            )
        )
    }
}
