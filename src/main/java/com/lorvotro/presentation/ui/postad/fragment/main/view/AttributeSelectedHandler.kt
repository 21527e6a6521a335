/*
 * Handles a filter attribute selection in three steps: it notifies the fragment, may send a
 * paid-tag analytics event, and then updates the view model's top filter options. Pending options
 * of this attribute go to updateTopFilterOptions with false before the option matching the new
 * value goes with true.
 */
package com.lorvotro.presentation.ui.postad.fragment.main.view

import com.lorvotro.domain.entity.OptionSourceAttributeObject
import analytics.bump.TypedEvent
import com.lorvotro.domain.entity.SerpFilterAttributeObject
import com.lorvotro.presentation.common.widget.components.FilterComponent

internal class AttributeSelectedHandler(
    private val fragment: PostAdFragment
) : (FilterComponent) -> Unit {

    override fun invoke(component: FilterComponent) {
        fragment.onComponentValueChanged(component)
        // A component whose value is not a SerpFilterAttributeObject stops here, after the
        // fragment has already been notified.
        val attribute = component.value?.second as? SerpFilterAttributeObject ?: return
        attribute.analyticsKeyValue?.apply {
            // This fires only for the promote-paid-tag key when the attribute is now selected. A
            // missing title is sent as an empty string.
            if (first == "promote-paid-tag" && attribute.isSelected) {
                fragment.analytics.dispatch(
                    TypedEvent(
                        component.getTitleView().orEmpty(),
                        8
                    )
                )
            }
        }
        fragment.viewModel.run {
            pendingAttributes.filterIsInstance<OptionSourceAttributeObject>().forEach { option ->
                if (option.attributeId == attribute.id) {
                    updateTopFilterOptions(option, false)
                }
            }
            // A missing or non-numeric value such as "abc" ends the handler after only the false
            // updates.
            val attrValue = attribute.value?.toLongOrNull() ?: return
            pendingAttributes.filterIsInstance<OptionSourceAttributeObject>().forEach { option ->
                if (option.optionId == attrValue) {
                    updateTopFilterOptions(option, true)
                }
            }
        }
    }
}
