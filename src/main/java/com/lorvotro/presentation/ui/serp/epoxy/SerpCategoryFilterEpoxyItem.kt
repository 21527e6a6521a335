/*
 * Binds one category entry of the search results top filter. The title comes from the category
 * object, and a tap anywhere on the row goes to a shared click listener.
 */
package com.lorvotro.presentation.ui.serp.epoxy

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import binding.ViewBindingDelegate
import com.lorvotro.domain.entity.DomainObject
import com.lorvotro.domain.entity.serp.topfilter.SerpTopFilterCategoryObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.util.EpoxyItem
import com.lorvotro.presentation.ui.myads.fragment.info.child.view.MyAdsInfoChildClickListener
import kotlin.reflect.KFunction

class SerpCategoryFilterEpoxyItem(
    data: SerpTopFilterCategoryObject,
    call: KFunction<Unit>,
    onFullyVisible: (View, DomainObject) -> Unit = { _, _ -> }
) : EpoxyItem(data, R.layout.item_serp_category_filter) {

    private val categoryFilter: SerpTopFilterCategoryObject? = data
    private val onClickCallback: KFunction<Unit> = call
    private val titleView: AppCompatTextView by ViewBindingDelegate(this, R.id.adapterTopFilter)

    override fun bindView(view: View) {
        // Falls back to a fixed string resource when the filter object, its category or the
        // category title is null.
        titleView.text =
            categoryFilter?.category?.title
                ?: view.context.getString(R.string.myads_filter_title)
        // The listener is set on the root view, so the whole item is tappable.
        view.setOnClickListener(MyAdsInfoChildClickListener(this, 11))
    }
}
