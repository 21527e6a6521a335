/*
 * For a non-null string, refreshes the chart component with the view model's current category and
 * shows the string in priceText. The category becomes null if it isn't a CategoryObject. A null
 * string changes nothing.
 */
package com.lorvotro.presentation.ui.postad.fragment.main.view

import com.lorvotro.domain.entity.category.CategoryObject
import com.lorvotro.presentation.common.widget.components.TextViewComponent

internal class PostAdFragmentOnViewStateRestored2_18(private val receiver: PostAdFragment) :
        Function1<String?, Unit> {
    override fun invoke(p1: String?) {
        if (p1 != null) {
            (receiver.binding!!.chart as TextViewComponent).setCategory(receiver.viewModel.categoryLive.value as? CategoryObject)
            (receiver.binding!!.priceText as TextViewComponent).setText(p1)
        }
    }
}
