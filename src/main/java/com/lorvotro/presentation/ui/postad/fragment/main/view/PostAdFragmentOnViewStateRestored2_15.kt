/*
 * Passes the flag to the chart component's setActiveState. Chart is cast to TextViewComponent, and
 * binding must be non-null.
 */
package com.lorvotro.presentation.ui.postad.fragment.main.view

import com.lorvotro.presentation.common.widget.components.TextViewComponent

internal class PostAdFragmentOnViewStateRestored2_15(private val receiver: PostAdFragment) :
        Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        (receiver.binding!!.chart as TextViewComponent).setActiveState(p1)
    }
}
