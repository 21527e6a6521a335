package com.lorvotro.presentation.ui.postad.fragment.main.view

import com.lorvotro.presentation.common.widget.components.FilterComponent

internal class SetPriceHandler(
    private val fragment: PostAdFragment
) : Function1<FilterComponent, Unit> {

    /**
     * Only forwards the component. All price handling is in onComponentValueChanged.
     */
    override fun invoke(it: FilterComponent) {
        fragment.onComponentValueChanged(it)
    }

}
