/*
 * Binds one category cell: loads an icon whose URL is built from the context's locale code and the
 * category id, using a dark-mode path when isDarkMode is set, then shows the title and makes the
 * whole container clickable.
 */
package com.lorvotro.presentation.ui.ads.epoxy

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import locale.getLocaleCode
import com.lorvotro.domain.entity.category.CategoryObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.extension.loadImageWithOptions
import com.lorvotro.presentation.common.util.EpoxyItem
import clickhandlers.DispatchingClickListener
import binding.ViewBindingDelegate

class CategoryEpoxyItem(data: CategoryObject, val isDarkMode: Boolean) : EpoxyItem(R.layout.item_category) {

    val category: CategoryObject = data

    private val categoryImageView : AppCompatImageView by ViewBindingDelegate(this, R.id.adapterCategoryItemImageView)
    private val categoryTextView : AppCompatTextView by ViewBindingDelegate(this, R.id.adapterCategoryItemTextView)
    private val categoryContainer : ConstraintLayout by ViewBindingDelegate(this, R.id.adapterHorizontalCategoryConstraintLayout)

    override fun bindView(view: View) {
        // The two URLs differ only by the dark-mode segment: for locale code L and id 7, the light
        // URL ends in /icon/L/7.png and the dark URL ends in /icon/dark-mode/L/7.png.
        categoryImageView.loadImageWithOptions(
            url = if (isDarkMode)
                "https://www.listings.example/img/general/v2/icon/dark-mode/${view.context.getLocaleCode()}/${category.id}.png"
            else
                "https://www.listings.example/img/general/v2/icon/${view.context.getLocaleCode()}/${category.id}.png"
        )
        categoryTextView.text = category.title
        // setOnClickListener replaces any listener left from an earlier bind of this view, so
        // rebinding does not stack handlers.
        categoryContainer.setOnClickListener(DispatchingClickListener(this, 21))
    }
}
