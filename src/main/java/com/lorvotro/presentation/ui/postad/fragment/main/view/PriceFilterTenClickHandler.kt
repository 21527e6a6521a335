/*
 * Works like PriceFilterSevenClickHandler but tags the TypedEvent with 10. The label is the
 * selected attribute's value, falling back to "n/a" whenever the component's second element is
 * missing or not a SerpFilterAttributeObject.
 */
package com.lorvotro.presentation.ui.postad.fragment.main.view

import com.lorvotro.domain.entity.SerpFilterAttributeObject
import com.lorvotro.presentation.common.widget.components.FilterComponent
import com.lorvotro.core.common.general.extension.orDefault
import analytics.bump.TypedEvent

internal class PriceFilterTenClickHandler(
    private val fragment: PostAdFragment
) : Function1<FilterComponent, Unit> {
    override fun invoke(it: FilterComponent) {
        fragment.analytics.dispatch(TypedEvent((it.value?.second as? SerpFilterAttributeObject)?.value
            .orDefault("n/a"), 10))
    }
}
