/*
 * Binds a selectable top-filter chip from a SerpTopFilterItemObject. The title is written on every
 * bind, and isFilterSelected chooses one of two styles for the background, text colour and
 * clear-icon visibility. Both the chip and its clear icon get a SerpNormalFilterClickListener
 * built with this item, so the listener can reach filterObject and clickAction through it.
 */
package com.lorvotro.presentation.ui.serp.epoxy

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import binding.ViewBindingDelegate
import com.lorvotro.domain.entity.DomainObject
import com.lorvotro.domain.entity.serp.topfilter.SerpTopFilterItemObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.extension.setGone
import com.lorvotro.presentation.common.extension.setVisible
import com.lorvotro.presentation.common.util.EpoxyItem
import kotlin.reflect.KFunction

class SerpNormalFilterEpoxyItem(
    data: SerpTopFilterItemObject,
    call: KFunction<Unit>,
    onFullyVisible: (item: View, obj: DomainObject) -> Unit = { _, _ -> }
) :
    EpoxyItem(data,
        R.layout.epoxy_serp_filter) {

    val filterObject: SerpTopFilterItemObject = data

    val clickAction: KFunction<Unit> = call

    private val adapterTopFilterTitleTextView: AppCompatTextView by
    ViewBindingDelegate(this, R.id.titleTextView)

    private val adapterTopFilterClearImageView: AppCompatImageView by
    ViewBindingDelegate(this, R.id.clearImageView)

    override fun bindView(view: View) {
        filterObject?.let {
            adapterTopFilterTitleTextView.text = filterObject.title
            val isFilterSelected =
                filterObject.isFilterSelected
            // Each branch sets all three properties, so a recycled chip never keeps the other
            // state's background, colour or icon.
            if (isFilterSelected) {
                view.setBackgroundResource(R.drawable.filter_selected_background)
                adapterTopFilterTitleTextView.setTextColor(
                    ContextCompat.getColor(
                        view.context,
                        R.color.colorAppWhite
                    )
                )
                // The clear icon appears only on a selected chip.
                adapterTopFilterClearImageView.setVisible()
            } else {
                view.setBackgroundResource(R.drawable.filter_unselected_background)
                adapterTopFilterTitleTextView.setTextColor(
                    ContextCompat.getColor(
                        view.context,
                        R.color.colorTextPrimary
                    )
                )
                // Gone rather than invisible, so an unselected chip reserves no space for the
                // icon.
                adapterTopFilterClearImageView.setGone()
            }
            // The two listeners differ only in their second argument: 0 for the chip itself, 1 for
            // the clear icon.
            view.setOnClickListener(SerpNormalFilterClickListener(this, 0))
            adapterTopFilterClearImageView.setOnClickListener(SerpNormalFilterClickListener(this, 1))
        }
    }
}
