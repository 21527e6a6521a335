/*
 * Renders up to ten categories as icon-and-title cells in a five-column, two-row GridLayout and
 * reports a tap on a cell as a CategoryAction through mSubject. bindView reorders the categories,
 * builds one AdsTitleView per category, sizes it to a fifth of the screen width and picks a light
 * or dark icon URL from the theme flag and the device locale code. Each cell's listener keeps its
 * own category, so a tap always reports the category drawn in that cell.
 */
package com.lorvotro.presentation.ui.ads.epoxy

import android.content.res.Resources
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.gridlayout.widget.GridLayout
import com.lorvotro.domain.entity.category.CategoryObject
import com.lorvotro.domain.entity.category.CategoryObjectList
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.extension.loadImageWithOptions
import com.lorvotro.presentation.common.util.EpoxyItem
import com.lorvotro.presentation.ui.ads.fragment.adapter.AdsTitleView
import locale.getLocaleCode
import com.lorvotro.presentation.ui.ads.fragment.adapter.CategoryAction

/**
 * darkTheme is written into each CategoryObject while it is bound, so the objects inside item are
 * changed in place.
 */
class CategoryGridEpoxyItem(
    val item: CategoryObjectList,
    private val darkTheme: Boolean
) : EpoxyItem(R.layout.item_adapter_grid_category) {

    /**
     * Cells are built on this item's first bind of a GridLayout. Later binds of it keep them; a
     * GridLayout last filled by another item drops that item's cells and is filled again.
     */
    override fun bindView(view: View) {
        (view as GridLayout).apply {
            // This is an identity check, so a different CategoryGridEpoxyItem holding equal data
            // still rebuilds the grid.
            if (tag !== this@CategoryGridEpoxyItem) {
                // Clearing first keeps addView(title, i) below in range, because the index i must
                // not exceed the current child count.
                removeAllViews()
                tag = this@CategoryGridEpoxyItem
                columnCount = 5
                rowCount = 2

                // With an empty list the loop adds nothing and the grid stays empty, but it is
                // still tagged with this item.
                var list = item.categories
                val tempList: MutableList<CategoryObject> = ArrayList()
                // At most 10 categories are shown; anything beyond 10 is dropped. Each row of five
                // (or the fewer left) is reversed: [a,b,c,d,e,f,g,h,i,j] becomes
                // [e,d,c,b,a,j,i,h,g,f], and [a,b,c,d,e,f,g] becomes [e,d,c,b,a,g,f].
                if (list.isNotEmpty()) {
                    val subList1 =
                        list.take(5).toMutableList()
                    subList1.reverse()
                    tempList.addAll(subList1)
                    val subList2: MutableList<CategoryObject> =
                        list.drop(5).take(5).toMutableList()
                    subList2.reverse()
                    tempList.addAll(subList2)
                    list = tempList
                }
                list.forEachIndexed { i, item ->
                    item.isDarkTheme = darkTheme
                    val title = AdsTitleView(context = view.context)
                    // Width is the screen width minus 16dp, split five ways; for example 1080px at
                    // density 2.75 gives (1080 - 44) / 5 = 207px.
                    val itemWidth =
                        ((Resources.getSystem().displayMetrics.widthPixels - 16f * context.resources.displayMetrics.density) / 5).toInt()
                    title.layoutParams = LinearLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT).also {
                            it.gravity = Gravity.CENTER_HORIZONTAL
                        }
                    title.contentDescription = item.title

                    val binding = title.binding
                    // The path is made of the locale code and the category id, with a dark-mode
                    // folder only when the theme flag is set.
                    binding.imageView.loadImageWithOptions(
                        if (item.isDarkTheme) {
                            "https://www.classifieds.example/img/general/v2/icon/dark-mode/${getLocaleCode(title.context)}/${item.id}.png"
                        } else {
                            "https://www.classifieds.example/img/general/v2/icon/${getLocaleCode(title.context)}/${item.id}.png"
                        }
                    )
                    binding.textView.text = item.title

                    // The tag is the position in the reordered list, so the cell tagged 0 holds
                    // the fifth category.
                    title.tag = i
                    title.setOnClickListener { mSubject.onNext(CategoryAction(item)) }
                    addView(title, i)
                }
            }
        }
    }
}
