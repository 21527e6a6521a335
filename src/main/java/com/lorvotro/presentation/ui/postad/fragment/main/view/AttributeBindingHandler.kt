/*
 * Forwards every changed filter component to the fragment's onComponentValueChanged and adds no
 * logic of its own.
 */
package com.lorvotro.presentation.ui.postad.fragment.main.view

import com.lorvotro.presentation.common.widget.components.FilterComponent

internal class AttributeBindingHandler(
    private val fragment: PostAdFragment
) : (FilterComponent) -> Unit {

    override fun invoke(component: FilterComponent) {
        fragment.onComponentValueChanged(component)
    }
}
