/*
 * Binds a search results sort row: a label with the total count and category title, a sort text
 * and icon that share one click listener class told apart by index, and a spinner filled with the
 * sort options. All of this happens in bindView, and only when a sort option object is present.
 */
package com.lorvotro.presentation.ui.serp.epoxy

import android.view.View
import android.widget.Spinner
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import binding.ViewBindingDelegate
import com.lorvotro.domain.entity.DomainObject
import com.lorvotro.domain.entity.ad.SerpSortOptionObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.util.EpoxyItem
import app.topfilter.TopFilterSpinnerAdapter

class NewSerpSortViewEpoxyItem(
    data: SerpSortOptionObject,
    onFullyVisible: (View, DomainObject) -> Unit = { _, _ -> }
) : EpoxyItem(data, R.layout.item_new_serp_sort_view) {

    private val sortOption: SerpSortOptionObject? = data
    private val totalNumberText: AppCompatTextView by ViewBindingDelegate(this, R.id.sortTextTotalNumber)
    val sortText: AppCompatTextView by ViewBindingDelegate(this, R.id.sortText)
    val sortImageView: AppCompatImageView by ViewBindingDelegate(this, R.id.sortImageView)
    val sortSpinner: Spinner by ViewBindingDelegate(this, R.id.sortSpinner)

    override fun bindView(view: View) {
        // Without an option object, no listeners, text or spinner adapter are set.
        sortOption?.let { option ->

            sortText.setOnClickListener(SerpSortViewClickListener(this, 0))
            sortImageView.setOnClickListener(SerpSortViewClickListener(this, 1))

            totalNumberText.text = view.context.getString(
                R.string.serp_total_with_title,
                option.totalNumber,
                option.categoryTitle
            )
            sortImageView.visibility = View.VISIBLE

            val spinnerAdapter = TopFilterSpinnerAdapter(sortSpinner.context, 0)
            spinnerAdapter.addAll(option.options)
            sortSpinner.adapter = spinnerAdapter
            val selectedIndex =
                option.options
                    .indexOfFirst { it.state }
            // The first option whose state is true is preselected, so states [false, true, false]
            // select index 1. If none is true, indexOfFirst returns -1 and the spinner falls back
            // to index 0.
            sortSpinner.setSelection(if (selectedIndex != -1) selectedIndex else 0)
            // The listener gets the same option object whose list filled the adapter, so spinner
            // positions line up with option.options.
            sortSpinner.onItemSelectedListener = SerpSortSelectionListener(this, option)
        }
    }
}
