/*
 * Shows a nested horizontal EpoxyRecyclerView holding one CategoryEpoxyItem per category, with its
 * models rebuilt on every bind. Each new model is passed to onSelected right after it is added, so
 * the caller can wire it up.
 */
package com.lorvotro.presentation.ui.ads.epoxy

import android.view.View
import com.airbnb.epoxy.EpoxyRecyclerView
import com.lorvotro.domain.entity.category.CategoryObjectList
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.util.EpoxyItem
import binding.ViewBindingDelegate
import kotlin.reflect.KFunction

class HorizontalCategoryEpoxyItem(item: CategoryObjectList, val showTitle: Boolean, call: KFunction<Unit>): EpoxyItem(R.layout.item_horizontal_category) {

    val categoryList: CategoryObjectList = item
    /**
     * At the call site this reference is cast to (EpoxyItem) -> Unit, so it must take exactly one
     * parameter that accepts an EpoxyItem.
     */
    val onSelected: KFunction<Unit> = call

    private val adapterHorizontalCategory : EpoxyRecyclerView by ViewBindingDelegate(this, R.id.adapterHorizontalCategory)

    override fun bindView(view: View) {
        // Drops the models from any earlier bind before withModels builds the new set.
        adapterHorizontalCategory.clear()
        adapterHorizontalCategory.withModels {
            // Each model's id comes from the category's hashCode, so categories with equal hash
            // codes share an id.
            categoryList.categories.onEach { category ->
                CategoryEpoxyItem(
                    category,
                    showTitle
                ).also { epoxyItem ->
                    epoxyItem.id(category.hashCode())
                    epoxyItem.addTo(this)
                    // The strip's categories report their clicks through the home's handler, as its own rows do.
                    @Suppress("UNCHECKED_CAST")
                    (onSelected as (EpoxyItem) -> Unit)(epoxyItem)
                }
            }
        }
    }
}
