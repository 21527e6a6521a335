package com.lorvotro.presentation.ui.postad.fragment.main.view

import analytics.bump.TypedEvent
import android.view.View
import com.lorvotro.domain.entity.SerpFilterAttributeObject
import com.lorvotro.presentation.common.widget.components.FilterComponent

/**
 * Reads the attribute list from the captured child view; the component passed to invoke is not
 * used.
 */
internal class CreateLayoutsSelectionHandler(
    private val child: View,
    private val fragment: PostAdFragment
) : (FilterComponent) -> Unit {

    override fun invoke(component: FilterComponent) {
        // Reports the first attribute of the child component that is selected
        ((child as? FilterComponent)?.value?.second as? List<*>)
            ?.filterIsInstance<Pair<*, *>>()
            ?.map { it.second as SerpFilterAttributeObject }
            ?.firstOrNull { it.isSelected }
            ?.let { selectedAttr ->
                val event =
                    (if (selectedAttr.id == 1L) fragment.getString(2132017484)
                    else null)
                        ?: fragment.getString(2132018028)
                // Nothing is sent if child is not a FilterComponent or no attribute is
                // selected. A pair whose second element is not a SerpFilterAttributeObject throws.
                fragment.analytics.dispatch(TypedEvent(event, 11))
            }
    }
}
