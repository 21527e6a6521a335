/*
 * Shows the received category in the chart component. It stores the category in attributesLive
 * only when attributesLive is empty or holds a different id.
 */
package com.lorvotro.presentation.ui.postad.fragment.main.view

import com.lorvotro.domain.entity.category.CategoryObject
import com.lorvotro.presentation.common.widget.components.TextViewComponent

internal class PostAdFragmentOnViewStateRestored2_19(private val receiver: PostAdFragment) :
        Function1<CategoryObject, Unit> {
    override fun invoke(p1: CategoryObject) {
        val current = receiver.viewModel.attributesLive.value
        // Comparing by id avoids posting the same category again and notifying observers
        // needlessly. The cast expects attributesLive to hold a CategoryObject.
        if (current == null || p1.id != (current as CategoryObject).id) {
            receiver.viewModel.attributesLive.value = p1
        }
        (receiver.binding!!.chart as TextViewComponent).setCategory(p1)
    }
}
