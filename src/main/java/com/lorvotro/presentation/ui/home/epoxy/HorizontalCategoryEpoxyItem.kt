/*
 * Fills a horizontal strip with one CategoryEpoxyModel per category and colours its background by
 * the current theme. Each model is added to the nested EpoxyRecyclerView and then handed to the
 * caller's modelBuilder. A null categoryList leaves the view untouched.
 */
package com.lorvotro.presentation.ui.home.epoxy

import android.view.View
import androidx.core.content.ContextCompat
import binding.EpoxyViewBinder
import com.airbnb.epoxy.EpoxyRecyclerView
import com.lorvotro.domain.entity.category.CategoryObjectList
import com.lorvotro.presentation.common.utils.EpoxyItem
import models.CategoryEpoxyModel
import resources.R
import views.isDarkTheme
import kotlin.reflect.KFunction

class HorizontalCategoryEpoxyItem(
        private val categoryList: CategoryObjectList?,
        private val modelBuilder: KFunction<Unit>
) : EpoxyItem(R.layout.adapter_horizontal_category_list) {

    private val adapterHorizontalCategory: EpoxyRecyclerView by EpoxyViewBinder(this, R.id.adapterHorizontalCategory)

    override fun bindView(view: View) {
        if (categoryList != null) {
            adapterHorizontalCategory.a()
            // The theme is checked on every bind, so a switch between dark and light shows on the
            // next bind.
            adapterHorizontalCategory.setBackgroundColor(ContextCompat.getColor(view.context, if (view.context.isDarkTheme()) R.color.categoryDarkBackground else R.color.categoryLightBackground))
            adapterHorizontalCategory.withModels {
                categoryList.categories.map { address ->
                    CategoryEpoxyModel(address).apply {
                        // Ids follow each category's hashCode, so equal hashes give equal ids.
                        id(address.hashCode())
                        // Registered before modelBuilder runs, so the builder changes a model the
                        // controller already holds.
                        addInternal(this)
                        // the builder is handed over as a function reference taking the model
                        (modelBuilder as (CategoryEpoxyModel) -> Unit)(this)
                    }
                }
            }
        }
    }
}
