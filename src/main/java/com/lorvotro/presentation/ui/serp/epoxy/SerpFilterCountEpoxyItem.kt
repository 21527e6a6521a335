/*
 * Binds a top-filter chip that shows an optional label and a count of applied filters, built from
 * a SerpTopFilterCompleteObject and a click callback. bindView shows or hides the label from
 * showText, writes the count, and hides the counter unless the count is positive. It then attaches
 * the root click listener.
 */
package com.lorvotro.presentation.ui.serp.epoxy

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import binding.ViewBindingDelegate
import com.lorvotro.domain.entity.DomainObject
import com.lorvotro.domain.entity.serp.count
import com.lorvotro.domain.entity.serp.topfilter.SerpTopFilterCompleteObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.extension.setVisibleOrGone
import com.lorvotro.presentation.common.util.EpoxyItem
import com.lorvotro.presentation.ui.myads.fragment.info.child.view.MyAdsInfoChildClickListener
import kotlin.reflect.KFunction

class SerpFilterCountEpoxyItem(
    data: SerpTopFilterCompleteObject,
    call: KFunction<Unit>,
    onFullyVisible: (item: View, obj: DomainObject) -> Unit = { _, _ -> }
) :
    EpoxyItem(data,
        R.layout.epoxy_serp_filter_count) {

    val filterObject: SerpTopFilterCompleteObject = data

    val clickAction: KFunction<Unit> = call

    private val filterText: AppCompatTextView by
    ViewBindingDelegate(this, R.id.filterView)

    private val fragmentSerpFilterCounter: AppCompatTextView by
    ViewBindingDelegate(this, R.id.filterCountView)

    override fun bindView(view: View) {
        filterObject?.let {
            filterText.setVisibleOrGone(filterObject.showText)
            // count is null when filter is null. For example, 3 shows the counter with "3", while
            // 0 or null hides it.
            val count =
                filterObject.filter?.count()
            fragmentSerpFilterCounter.text = count.toString()
            fragmentSerpFilterCounter.visibility =
                if (count != null && count > 0) View.VISIBLE else View.GONE
            // The root click listener receives this item and the fixed code 12, and reads
            // filterObject and clickAction through the item.
            view.setOnClickListener(MyAdsInfoChildClickListener(this, 12))
        }
    }
}
